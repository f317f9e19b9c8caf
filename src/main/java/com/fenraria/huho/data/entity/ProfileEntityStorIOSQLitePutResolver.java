/*
 * Tells StorIO how to write a ProfileEntity to the "profiles" table. mapToContentValues supplies
 * all 23 stored columns, the insert query only names the table, and the update query picks the row
 * by user id.
 */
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
        // Only the table is named; the row's values come from mapToContentValues.
        return InsertQuery.builder()
                .table("profiles")
                .build();
    }

    @Override
    protected final UpdateQuery mapToUpdateQuery(ProfileEntity object) {
        // Updates target the single row whose "oi" equals the profile's userId.
        return UpdateQuery.builder()
                .table("profiles")
                .where("oi = ?")
                .whereArgs(object.userId)
                .build();
    }

    @Override
    public final ContentValues mapToContentValues(ProfileEntity object) {
        // Capacity 23 matches the 23 columns put below; distance is not among them.
        ContentValues contentValues = new ContentValues(23);

        contentValues.put("ocfe", object.followersCount);

        contentValues.put("tu", object.updateTime);

        contentValues.put("osf", object.followPostId);

        contentValues.put("ocfi", object.followingCount);

        contentValues.put("os", object.status);

        contentValues.put("ot", object.about);

        contentValues.put("ov", object.avatarId);

        contentValues.put("osm", object.commentPostId);

        contentValues.put("ow", object.work);

        // The nickname goes into "oun", which is also the column the get resolver reads it from.
        contentValues.put("oun", object.nickname);

        contentValues.put("osl", object.likePostId);

        contentValues.put("tc", object.createTime);

        contentValues.put("oa", object.alias);

        contentValues.put("oci", object.invitesCount);

        contentValues.put("oe", object.phone);

        contentValues.put("of", object.birthday);

        contentValues.put("og", object.gender);

        contentValues.put("ocm", object.commentsCount);

        contentValues.put("ocl", object.likesCount);

        // userId is written as "oi", so an inserted row can later be found by the update and
        // delete queries.
        contentValues.put("oi", object.userId);

        contentValues.put("oco", object.photosCount);

        contentValues.put("om", object.email);

        contentValues.put("osmt", object.commentText);

        // distance is left out, so it is not saved and comes back as 0 after a reload.
        return contentValues;
    }
}
