/*
 * Turns one row of the "chats" table into a ChatEntity for StorIO, reading the same nine columns
 * that the put resolver writes.
 */
package com.fenraria.huho.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

/**
 * Resolver for Get Operation
 */
public class ChatEntityStorIOSQLiteGetResolver extends DefaultGetResolver<ChatEntity> {

    @Override
    public final ChatEntity mapFromCursor(Cursor cursor) {
        // Starts from an empty object, so any field not read below keeps its Java default.
        ChatEntity object = new ChatEntity();

        // Each column is looked up by name, so the order of columns in the query does not matter.
        object.pictureId = cursor.getString(cursor.getColumnIndex("cv"));

        object.timestamp = cursor.getLong(cursor.getColumnIndex("t"));

        object.text = cursor.getString(cursor.getColumnIndex("cte"));

        object.memberIds = cursor.getString(cursor.getColumnIndex("cms"));

        // Column "oun" has no JSON key in ChatEntity, so this is the only place otherUserName is
        // loaded from.
        object.otherUserName = cursor.getString(cursor.getColumnIndex("oun"));

        object.lastMessageId = cursor.getLong(cursor.getColumnIndex("cti"));

        object.lastSenderId = cursor.getLong(cursor.getColumnIndex("oi"));

        object.chatName = cursor.getString(cursor.getColumnIndex("cn"));

        object.chatId = cursor.getLong(cursor.getColumnIndex("cid"));

        return object;
    }
}
