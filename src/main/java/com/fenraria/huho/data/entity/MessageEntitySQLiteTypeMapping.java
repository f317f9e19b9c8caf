/*
 * Joins the message put, get and delete resolvers so StorIO can store and load MessageEntity
 * objects.
 */
package com.fenraria.huho.data.entity;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class MessageEntitySQLiteTypeMapping extends SQLiteTypeMapping<MessageEntity> {
    public MessageEntitySQLiteTypeMapping() {
        super(new MessageEntityStorIOSQLitePutResolver(),
                new MessageEntityStorIOSQLiteGetResolver(),
                new MessageEntityStorIOSQLiteDeleteResolver());
    }
}
