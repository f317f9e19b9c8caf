package com.fenraria.huho.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

/**
 * Resolver for Put Operation
 */
public class ProfileEntityStorIOSQLitePutResolver extends DefaultPutResolver<ProfileEntity> {

    @Override
    protected final InsertQuery mapToInsertQuery(ProfileEntity object) {
        return InsertQuery.builder()
                .table("profiles")
                .build();
    }

    @Override
    protected final UpdateQuery mapToUpdateQuery(ProfileEntity object) {
        return UpdateQuery.builder()
                .table("profiles")
                .where("oi = ?")
                .whereArgs(object.userId)
                .build();
    }

    @Override
    public final ContentValues mapToContentValues(ProfileEntity object) {
        // Initial capacity 23 matches the 23 columns below. distance is not among them, so it is
        // never stored.
        ContentValues contentValues = new ContentValues(23);

        contentValues.put("ocfe", object.cityFrom);

        contentValues.put("tu", object.updateTime);

        contentValues.put("osf", object.sexFlag);

        contentValues.put("ocfi", object.cityFromId);

        contentValues.put("os", object.status);

        contentValues.put("ot", object.tags);

        contentValues.put("ov", object.version);

        contentValues.put("osm", object.sexMode);

        contentValues.put("ow", object.work);

        // Must be "oun" to match the get resolver. Writing "on" would lose the nickname on read.
        contentValues.put("oun", object.nickname);

        contentValues.put("osl", object.sexLevel);

        contentValues.put("tc", object.tagCount);

        contentValues.put("oa", object.avatarUrl);

        contentValues.put("oci", object.city);

        contentValues.put("oe", object.phone);

        contentValues.put("of", object.email);

        contentValues.put("og", object.gender);

        contentValues.put("ocm", object.cityMode);

        contentValues.put("ocl", object.cityLevel);

        // oi is the row key used by the update and delete queries. An update rewrites it with the
        // same value.
        contentValues.put("oi", object.userId);

        contentValues.put("oco", object.cityOrigin);

        contentValues.put("om", object.mood);

        contentValues.put("osmt", object.sexModeText);

        return contentValues;
    }
}
