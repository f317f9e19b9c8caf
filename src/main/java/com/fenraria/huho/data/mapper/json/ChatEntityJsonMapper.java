/*
 * Parses a chat-list reply into ChatEntity objects, then rewrites each chat's display name and
 * picture as seen by ownId. The fields memberIds, chatName and pictureId are split on "|" and
 * walked by the same index.
 */
package com.fenraria.huho.data.mapper.json;

import com.fenraria.huho.data.entity.ChatEntity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads one page of an "ml" reply from "l". "cms" holds the member ids joined by "|"; where "cn"
 * and "cv" list the members' names and picture ids in that order, the chat is named, for the own
 * user, after its other members and shows the first other member's picture. A "cn" or "cv" that
 * does not list every member is the chat's own name or picture and stays.
 */
public class ChatEntityJsonMapper {
    private static final Type LIST = new TypeToken<List<ChatEntity>>() {}.getType();
    private final Gson gson = new Gson();

    public List<ChatEntity> parseChats(String json, Long ownId) {
        JsonArray list = JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("l");
        // A reply without "l" gives an empty list; a reply that is not a JSON object makes
        // getAsJsonObject throw.
        List<ChatEntity> chats = list == null ? new ArrayList<>() : gson.fromJson(list, LIST);
        for (ChatEntity chat : chats) {
            // Example: ids "7|9|12", names "Ann|Bob|Cy", pictures "a|b|c" and ownId 7 give
            // otherUserName "Bob, Cy" and pictureId "b". Names and pictures use limit -1, so
            // trailing empty entries still count toward the length.
            String[] ids = String.valueOf(chat.memberIds).split("\\|");
            String[] names = String.valueOf(chat.chatName).split("\\|", -1);
            String[] pictures = String.valueOf(chat.pictureId).split("\\|", -1);
            // Set before the length check, so a skipped chat keeps its raw chatName as
            // otherUserName.
            chat.otherUserName = chat.chatName;
            if (names.length != ids.length) {
                continue;
            }
            String others = "";
            for (int i = 0; i < ids.length; i++) {
                // Compared as strings, so a null ownId becomes "null" and every member counts as
                // another member.
                if (!ids[i].equals(String.valueOf(ownId))) {
                    if (others.isEmpty() && pictures.length == ids.length) {
                        chat.pictureId = pictures[i];
                    }
                    others += (others.isEmpty() ? "" : ", ") + names[i];
                }
            }
            // If ownId is the only member, this is empty and ChatEntityDataMapper falls back to
            // chatName, which still holds the raw "|"-joined names.
            chat.otherUserName = others;
        }
        return chats;
    }
}
