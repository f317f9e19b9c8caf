/*
 * Gson binds the whole reply string straight into AccountEntity; keys that match no entity field
 * are ignored by Gson's default handling.
 */
package com.fenraria.huho.data.mapper.json;

import com.fenraria.huho.data.entity.AccountEntity;
import com.google.gson.Gson;

/**
 * Reads the login and signup replies, whose account keys stand at the top level beside "s".
 */
public class AccountEntityJsonMapper {
    private final Gson gson = new Gson();

    public AccountEntity parseAccount(String json) {
        return gson.fromJson(json, AccountEntity.class);
    }
}
