/*
 * Column names, a query over every profile row, and the create SQL, for StorIO SQLite. The class
 * holds only static members and cannot be instantiated.
 */
package com.fenraria.huho.data.datasource.database.tables;

import com.pushtorefresh.storio.sqlite.queries.Query;

public class ProfilesTable {

  private ProfilesTable() {
    throw new IllegalStateException("No instances please");
  }

  public static final String _ID  = "_id";
  /**
   * OI is declared unique, so at most one profile row holds a given OI value.
   */
  public static final String OI   = "oi";
  public static final String OUN  = "oun";
  public static final String OA   = "oa";
  public static final String OV   = "ov";
  public static final String OG   = "og";
  public static final String OM   = "om";
  public static final String OT   = "ot";
  public static final String OF   = "of";
  public static final String OE   = "oe";
  public static final String OCI  = "oci";
  public static final String OCFE = "ocfe";
  public static final String OCFI = "ocfi";
  public static final String OCL  = "ocl";
  public static final String OCM  = "ocm";
  public static final String OCO  = "oco";
  public static final String OSL  = "osl";
  public static final String OSM  = "osm";
  public static final String OSMT = "osmt";
  public static final String OSF  = "osf";
  public static final String OS   = "os";
  public static final String OW   = "ow";
  public static final String TC   = "tc";
  public static final String TU   = "tu";

  private static final String TABLE = "profiles";

  /**
   * Has a table and nothing else, so it returns every stored profile.
   */
  public static final Query profilesQuery = Query.builder().table(TABLE).build();

  /**
   * Columns are created in the same order as the constants are declared. _ID omits NOT NULL, but
   * SQLite treats INTEGER PRIMARY KEY as the rowid and gives it a value anyway. OG and the OC*,
   * OSL, OSM and OSF columns are INTEGER; the rest are TEXT.
   */
  public static String getCreateTableSql() {
    return "CREATE TABLE " + TABLE + "("
        + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
        + OI + " INTEGER unique, "
        + OUN + " TEXT, "
        + OA + " TEXT, "
        + OV + " TEXT, "
        + OG + " INTEGER, "
        + OM + " TEXT, "
        + OT + " TEXT, "
        + OF + " TEXT, "
        + OE + " TEXT, "
        + OCI + " INTEGER, "
        + OCFE + " INTEGER, "
        + OCFI + " INTEGER, "
        + OCL + " INTEGER, "
        + OCM + " INTEGER, "
        + OCO + " INTEGER, "
        + OSL + " INTEGER, "
        + OSM + " INTEGER, "
        + OSMT + " TEXT, "
        + OSF + " INTEGER, "
        + OS + " TEXT, "
        + OW + " TEXT, "
        + TC + " TEXT, "
        + TU + " TEXT"
        + ");";
  }

}
