/*
 * Takes the "l" array from a post-list reply and has Gson build one PostItemEntity per element, in
 * reply order.
 */
package com.fenraria.huho.data.mapper.json;

import com.fenraria.huho.data.entity.PostItemEntity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the posts of a "pl" reply from "l".
 */
public class PostListJsonMapper {
    /**
     * Kept as a static TypeToken so Gson knows the elements are PostItemEntity; a plain List class
     * would give maps.
     */
    private static final Type LIST = new TypeToken<List<PostItemEntity>>() {}.getType();
    private final Gson gson = new Gson();

    public List<PostItemEntity> parsePosts(String json) {
        JsonArray list = JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("l");
        // A reply without "l" yields a new empty list rather than null.
        return list == null ? new ArrayList<>() : gson.fromJson(list, LIST);
    }
}
