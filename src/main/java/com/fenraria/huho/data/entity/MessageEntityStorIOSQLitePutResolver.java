/*
 * Tells StorIO how to write a MessageEntity to the "messages" table: the content values hold every
 * stored column, and the update query picks the row by message id.
 */
package com.fenraria.huho.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

/**
 * Resolver for Put Operation
 */
public class MessageEntityStorIOSQLitePutResolver extends DefaultPutResolver<MessageEntity> {

    @Override
    protected final InsertQuery mapToInsertQuery(MessageEntity object) {
        // Values come from mapToContentValues, so only the table is named.
        return InsertQuery.builder()
                .table("messages")
                .build();
    }

    @Override
    protected final UpdateQuery mapToUpdateQuery(MessageEntity object) {
        // Rows are matched on "cti", the message id, not on the chat id.
        return UpdateQuery.builder()
                .table("messages")
                .where("cti = ?")
                .whereArgs(object.messageId)
                .build();
    }

    @Override
    public final ContentValues mapToContentValues(MessageEntity object) {
        // Capacity 8 matches the eight columns put into the values.
        ContentValues contentValues = new ContentValues(8);

        contentValues.put("t", object.timestamp);

        contentValues.put("cte", object.text);

        contentValues.put("ms", object.messageStatus);

        contentValues.put("ov", object.senderAvatar);

        // The message id is written as a column so later updates and deletes by "cti" can find the
        // row.
        contentValues.put("cti", object.messageId);

        contentValues.put("oun", object.senderName);

        contentValues.put("oi", object.userId);

        contentValues.put("cid", object.chatId);

        return contentValues;
    }
}
