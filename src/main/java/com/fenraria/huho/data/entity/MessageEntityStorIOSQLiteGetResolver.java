/*
 * Turns one row of the "messages" table into a MessageEntity for StorIO, reading the same eight
 * columns the put resolver writes.
 */
package com.fenraria.huho.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

/**
 * Resolver for Get Operation
 */
public class MessageEntityStorIOSQLiteGetResolver extends DefaultGetResolver<MessageEntity> {

    @Override
    public final MessageEntity mapFromCursor(Cursor cursor) {
        // Uses the package-private constructor; fields not read below keep their Java defaults.
        MessageEntity object = new MessageEntity();

        object.timestamp = cursor.getLong(cursor.getColumnIndex("t"));

        object.text = cursor.getString(cursor.getColumnIndex("cte"));

        object.messageStatus = cursor.getInt(cursor.getColumnIndex("ms"));

        object.senderAvatar = cursor.getString(cursor.getColumnIndex("ov"));

        object.messageId = cursor.getLong(cursor.getColumnIndex("cti"));

        // The sender name lives in column "oun", although its JSON key is "on".
        object.senderName = cursor.getString(cursor.getColumnIndex("oun"));

        object.userId = cursor.getLong(cursor.getColumnIndex("oi"));

        object.chatId = cursor.getLong(cursor.getColumnIndex("cid"));

        return object;
    }
}
