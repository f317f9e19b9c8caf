/*
 * Column names, a query that covers the whole chats table, and the SQL that creates it, all as
 * static members for StorIO SQLite. The throwing private constructor keeps the class a pure
 * holder.
 */
package com.fenraria.huho.data.datasource.database.tables;

import com.pushtorefresh.storio.sqlite.queries.Query;

public class ChatsTable {

  /**
   * Throws even when reached through reflection, so no instance can ever exist.
   */
  private ChatsTable() {
    throw new IllegalStateException("No instances please");
  }

  public static final String _ID = "_id";
  /**
   * CID is UNIQUE in the schema, so an insert that repeats a value hits a constraint conflict.
   */
  public static final String CID = "cid";
  public static final String CN = "cn";
  public static final String CST = "cst";
  public static final String CMS = "cms";
  public static final String CV = "cv";
  public static final String CTI = "cti";
  public static final String CTE = "cte";
  public static final String T = "t";
  public static final String OI = "oi";
  public static final String OUN = "oun";

  private final static String TABLE = "chats";

  /**
   * Has a table but no where clause, so it matches every row.
   */
  public static final Query chatsQuery = Query.builder().table(TABLE).build();

  /**
   * Columns are created in a different order from the constants above, so reading by cursor
   * position would not follow declaration order.
   */
  public static String getCreateTableSql() {
    return "CREATE TABLE " + TABLE + "("
        + _ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, "
        + CID + " INTEGER UNIQUE, "
        + CMS + " TEXT, "
        + CN + " TEXT, "
        + CTI + " INTEGER, "
        + CTE + " TEXT, "
        + OUN + " TEXT, "
        + CV + " TEXT, "
        + OI + " INTEGER, "
        + CST + " INTEGER, "
        + T + " INTEGER"
        + ");";
  }

}
