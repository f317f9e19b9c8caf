/*
 * Tells StorIO how to write a ChatEntity to the "chats" table: the content values hold every
 * stored column, and the update query picks the row by chat id.
 */
package com.fenraria.huho.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

/**
 * Resolver for Put Operation
 */
public class ChatEntityStorIOSQLitePutResolver extends DefaultPutResolver<ChatEntity> {

    @Override
    protected final InsertQuery mapToInsertQuery(ChatEntity object) {
        // No values are set here; StorIO takes the row's values from mapToContentValues.
        return InsertQuery.builder()
                .table("chats")
                .build();
    }

    @Override
    protected final UpdateQuery mapToUpdateQuery(ChatEntity object) {
        // The row to update is matched on cid, which the put resolver also writes as a column
        // below.
        return UpdateQuery.builder()
                .table("chats")
                .where("cid = ?")
                .whereArgs(object.chatId)
                .build();
    }

    @Override
    public final ContentValues mapToContentValues(ChatEntity object) {
        // Capacity 9 matches the nine columns put into the values.
        ContentValues contentValues = new ContentValues(9);

        contentValues.put("cv", object.pictureId);

        contentValues.put("t", object.timestamp);

        contentValues.put("cte", object.text);

        contentValues.put("cms", object.memberIds);

        contentValues.put("oun", object.otherUserName);

        contentValues.put("cti", object.lastMessageId);

        contentValues.put("oi", object.lastSenderId);

        contentValues.put("cn", object.chatName);

        // cid is written as well, so an inserted row carries its chat id for later updates and
        // deletes.
        contentValues.put("cid", object.chatId);

        return contentValues;
    }
}
