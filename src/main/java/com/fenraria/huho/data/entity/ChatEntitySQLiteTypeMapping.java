/*
 * Joins the chat put, get and delete resolvers so StorIO can store and load ChatEntity objects.
 */
package com.fenraria.huho.data.entity;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class ChatEntitySQLiteTypeMapping extends SQLiteTypeMapping<ChatEntity> {
    public ChatEntitySQLiteTypeMapping() {
        super(new ChatEntityStorIOSQLitePutResolver(),
                new ChatEntityStorIOSQLiteGetResolver(),
                new ChatEntityStorIOSQLiteDeleteResolver());
    }
}
