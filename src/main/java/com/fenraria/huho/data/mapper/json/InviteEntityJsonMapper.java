/*
 * Takes the "l" array from an invite-list reply and lets Gson bind each element to InviteEntity
 * through the shared list type.
 */
package com.fenraria.huho.data.mapper.json;

import com.fenraria.huho.data.entity.InviteEntity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the invites of a "pl" reply (II, IE, IM) from "l".
 */
public class InviteEntityJsonMapper {
    /**
     * Built once; the TypeToken keeps the List<InviteEntity> element type at runtime, which Gson
     * needs to create InviteEntity objects rather than maps.
     */
    private static final Type LIST = new TypeToken<List<InviteEntity>>() {}.getType();
    private final Gson gson = new Gson();

    public List<InviteEntity> parseInvites(String json) {
        JsonArray list = JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("l");
        // A missing "l" gives a new empty ArrayList, so callers can iterate without a null check.
        return list == null ? new ArrayList<>() : gson.fromJson(list, LIST);
    }
}
