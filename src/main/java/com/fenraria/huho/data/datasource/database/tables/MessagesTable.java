/*
 * Column names, a query that covers the whole messages table, and its create SQL, in the same
 * static-holder pattern as the chats table.
 */
package com.fenraria.huho.data.datasource.database.tables;

import com.pushtorefresh.storio.sqlite.queries.Query;

public class MessagesTable {

  private MessagesTable() {
    throw new IllegalStateException("No instances please");
  }

  public static final String _ID = "_id";
  public static final String CID = "cid";
  /**
   * Here CTI carries the UNIQUE constraint and CID does not, so many rows may share one CID.
   */
  public static final String CTI = "cti";
  public static final String CTE = "cte";
  public static final String OI  = "oi";
  public static final String OA = "oa";
  public static final String OUN = "oun";
  public static final String OV = "ov";
  /**
   * MS gets 3 when an insert leaves it out; the other columns default to NULL.
   */
  public static final String MS   = "ms";
  /**
   * LAT and LNG are REAL and may be NULL when no position is stored.
   */
  public static final String LAT  = "lat";
  public static final String LNG  = "lng";
  public static final String T    = "t";

  private static final String TABLE = "messages";

  /**
   * Has no where clause, so it selects all rows.
   */
  public static final Query messagesQuery = Query.builder().table(TABLE).build();

  public static String getCreateTableSql() {
    return "CREATE TABLE " + TABLE + "("
        + _ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, "
        + CID + " INTEGER, "
        + CTI + " INTEGER UNIQUE, "
        + CTE + " TEXT, "
        + OI + " INTEGER, "
        + OA + " TEXT, "
        + OUN + " TEXT, "
        + OV + " TEXT, "
        + MS + " INTEGER DEFAULT 3, "
        + LAT + " REAL, "
        + LNG + " REAL, "
        + T + " INTEGER"
        + "););";
  }

}
