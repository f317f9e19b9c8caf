/*
 * Opens the Huho.db SQLite file used by the StorIO layer and, when the file is first created,
 * creates the messages, chats and profiles tables.
 */
package com.fenraria.huho.data.datasource.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fenraria.huho.data.datasource.database.tables.ChatsTable;
import com.fenraria.huho.data.datasource.database.tables.MessagesTable;
import com.fenraria.huho.data.datasource.database.tables.ProfilesTable;

public class DbHelper extends SQLiteOpenHelper {
    public DbHelper(Context context) {
        // Passes a null cursor factory and schema version 3; SQLiteOpenHelper calls onCreate when
        // the database does not exist yet and onUpgrade when the stored version is lower.
        super(context, "Huho.db", null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(MessagesTable.getCreateTableSql());
        db.execSQL(ChatsTable.getCreateTableSql());
        db.execSQL(ProfilesTable.getCreateTableSql());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
