/*
 * Builds the delete query that StorIO runs to remove one MessageEntity from the "messages" table.
 */
package com.fenraria.huho.data.entity;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

/**
 * Resolver for Delete Operation
 */
public class MessageEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<MessageEntity> {

    @Override
    protected final DeleteQuery mapToDeleteQuery(MessageEntity object) {
        // Only messageId is used; the row is matched on column "cti".
        return DeleteQuery.builder()
                .table("messages")
                .where("cti = ?")
                .whereArgs(object.messageId)
                .build();
    }
}
