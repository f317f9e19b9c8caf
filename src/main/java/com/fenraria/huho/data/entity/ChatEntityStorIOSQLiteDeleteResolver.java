/*
 * Builds the delete query that StorIO runs to remove one ChatEntity from the "chats" table.
 */
package com.fenraria.huho.data.entity;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

/**
 * Resolver for Delete Operation
 */
public class ChatEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<ChatEntity> {

    @Override
    protected final DeleteQuery mapToDeleteQuery(ChatEntity object) {
        // Only chatId is used, so a ChatEntity with just its id set is enough to delete the row.
        return DeleteQuery.builder()
                .table("chats")
                .where("cid = ?")
                .whereArgs(object.chatId)
                .build();
    }
}
