/*
 * Builds the delete query that StorIO runs to remove one ProfileEntity from the "profiles" table.
 */
package com.fenraria.huho.data.entity;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

/**
 * Resolver for Delete Operation
 */
public class ProfileEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<ProfileEntity> {

    @Override
    protected final DeleteQuery mapToDeleteQuery(ProfileEntity object) {
        // The row is matched only on "oi", the user id; no other field is needed.
        return DeleteQuery.builder()
                .table("profiles")
                .where("oi = ?")
                .whereArgs(object.userId)
                .build();
    }
}
