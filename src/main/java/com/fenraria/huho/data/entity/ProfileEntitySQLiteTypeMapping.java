/*
 * Joins the profile put, get and delete resolvers so StorIO can store and load ProfileEntity
 * objects.
 */
package com.fenraria.huho.data.entity;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class ProfileEntitySQLiteTypeMapping extends SQLiteTypeMapping<ProfileEntity> {
    public ProfileEntitySQLiteTypeMapping() {
        super(new ProfileEntityStorIOSQLitePutResolver(),
                new ProfileEntityStorIOSQLiteGetResolver(),
                new ProfileEntityStorIOSQLiteDeleteResolver());
    }
}
