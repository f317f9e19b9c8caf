package com.fenraria.huho.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

/**
 * Resolver for Get Operation
 */
public class ProfileEntityStorIOSQLiteGetResolver extends DefaultGetResolver<ProfileEntity> {

    @Override
    public final ProfileEntity mapFromCursor(Cursor cursor) {
        // Every column name must exist in "profiles", since getColumnIndex returns -1 for a
        // missing one. SQL NULL in a numeric column reads back as 0.
        ProfileEntity object = new ProfileEntity();

        object.cityFrom = cursor.getInt(cursor.getColumnIndex("ocfe"));

        object.updateTime = cursor.getLong(cursor.getColumnIndex("tu"));

        object.sexFlag = cursor.getInt(cursor.getColumnIndex("osf"));

        object.cityFromId = cursor.getInt(cursor.getColumnIndex("ocfi"));

        object.status = cursor.getString(cursor.getColumnIndex("os"));

        object.tags = cursor.getString(cursor.getColumnIndex("ot"));

        object.version = cursor.getString(cursor.getColumnIndex("ov"));

        object.sexMode = cursor.getInt(cursor.getColumnIndex("osm"));

        object.work = cursor.getString(cursor.getColumnIndex("ow"));

        // nickname comes from "oun", not "on", matching the put resolver.
        object.nickname = cursor.getString(cursor.getColumnIndex("oun"));

        object.sexLevel = cursor.getInt(cursor.getColumnIndex("osl"));

        object.tagCount = cursor.getLong(cursor.getColumnIndex("tc"));

        // distance is not read here and keeps its default of 0.
        object.avatarUrl = cursor.getString(cursor.getColumnIndex("oa"));

        object.city = cursor.getInt(cursor.getColumnIndex("oci"));

        object.phone = cursor.getString(cursor.getColumnIndex("oe"));

        object.email = cursor.getString(cursor.getColumnIndex("of"));

        object.gender = cursor.getInt(cursor.getColumnIndex("og"));

        object.cityMode = cursor.getInt(cursor.getColumnIndex("ocm"));

        object.cityLevel = cursor.getInt(cursor.getColumnIndex("ocl"));

        object.userId = cursor.getLong(cursor.getColumnIndex("oi"));

        object.cityOrigin = cursor.getInt(cursor.getColumnIndex("oco"));

        object.mood = cursor.getString(cursor.getColumnIndex("om"));

        object.sexModeText = cursor.getString(cursor.getColumnIndex("osmt"));

        return object;
    }
}
