/*
 * Turns one row of the "profiles" table into a ProfileEntity for StorIO. It reads the 23 columns
 * the put resolver writes, each looked up by name, and leaves distance unset.
 */
package com.fenraria.huho.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

/**
 * Resolver for Get Operation
 */
public class ProfileEntityStorIOSQLiteGetResolver extends DefaultGetResolver<ProfileEntity> {

    @Override
    public final ProfileEntity mapFromCursor(Cursor cursor) {
        // Starts empty, so any field not read below, such as distance, keeps its Java default of 0
        // or null.
        ProfileEntity object = new ProfileEntity();

        object.followersCount = cursor.getInt(cursor.getColumnIndex("ocfe"));

        object.updateTime = cursor.getLong(cursor.getColumnIndex("tu"));

        object.followPostId = cursor.getInt(cursor.getColumnIndex("osf"));

        object.followingCount = cursor.getInt(cursor.getColumnIndex("ocfi"));

        object.status = cursor.getString(cursor.getColumnIndex("os"));

        object.about = cursor.getString(cursor.getColumnIndex("ot"));

        object.avatarId = cursor.getString(cursor.getColumnIndex("ov"));

        object.commentPostId = cursor.getInt(cursor.getColumnIndex("osm"));

        object.work = cursor.getString(cursor.getColumnIndex("ow"));

        // The nickname is stored in column "oun", not in "on" as in JSON.
        object.nickname = cursor.getString(cursor.getColumnIndex("oun"));

        object.likePostId = cursor.getInt(cursor.getColumnIndex("osl"));

        object.createTime = cursor.getLong(cursor.getColumnIndex("tc"));

        object.alias = cursor.getString(cursor.getColumnIndex("oa"));

        object.invitesCount = cursor.getInt(cursor.getColumnIndex("oci"));

        object.phone = cursor.getString(cursor.getColumnIndex("oe"));

        object.birthday = cursor.getString(cursor.getColumnIndex("of"));

        object.gender = cursor.getInt(cursor.getColumnIndex("og"));

        object.commentsCount = cursor.getInt(cursor.getColumnIndex("ocm"));

        object.likesCount = cursor.getInt(cursor.getColumnIndex("ocl"));

        // "oi" is the same column the update and delete queries match on, so this id ties the
        // object to its row.
        object.userId = cursor.getLong(cursor.getColumnIndex("oi"));

        object.photosCount = cursor.getInt(cursor.getColumnIndex("oco"));

        object.email = cursor.getString(cursor.getColumnIndex("om"));

        object.commentText = cursor.getString(cursor.getColumnIndex("osmt"));

        // distance is not read here; a profile loaded from the database always has distance 0.
        return object;
    }
}
