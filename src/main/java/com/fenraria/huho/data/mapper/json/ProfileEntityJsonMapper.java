/*
 * Reads profiles from reply strings in two shapes: one object at the top level, or a list under
 * "l". parseFirstProfile picks the shape by whether "l" is present, so its caller need not know
 * which shape a reply uses.
 */
package com.fenraria.huho.data.mapper.json;

import com.fenraria.huho.data.entity.ProfileEntity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * One profile stands at the top level of its reply; a list reply holds its profiles in "l".
 */
public class ProfileEntityJsonMapper {
    /**
     * The element type for "l" lists, built once and shared by every parse.
     */
    private static final Type LIST = new TypeToken<List<ProfileEntity>>() {}.getType();
    private final Gson gson = new Gson();

    public ProfileEntity parseProfile(String json) {
        return gson.fromJson(json, ProfileEntity.class);
    }

    public List<ProfileEntity> parseProfiles(String json) {
        JsonArray list = JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("l");
        // Absent "l" gives an empty list, unlike parseFirstProfile, which would then read the top
        // level as a profile.
        return list == null ? new ArrayList<>() : gson.fromJson(list, LIST);
    }

    /**
     * The profile at the top level, or the first of "l"; null when "l" is empty.
     */
    public ProfileEntity parseFirstProfile(String json) {
        JsonObject reply = JsonParser.parseString(json).getAsJsonObject();
        JsonArray list = reply.getAsJsonArray("l");
        // An absent "l" means the reply object itself is the profile. A present but empty "l"
        // yields null, which ProfileEntityDataMapper.toModel passes on as a null model.
        if (list == null) {
            return gson.fromJson(reply, ProfileEntity.class);
        }
        // With two or more profiles in "l", only index 0 is read and the rest are ignored.
        return list.size() == 0 ? null : gson.fromJson(list.get(0), ProfileEntity.class);
    }
}
