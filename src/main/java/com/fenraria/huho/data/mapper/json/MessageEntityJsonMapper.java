/*
 * Parses message replies. parseChatDetails turns a history reply into ChatDetailsEntity and fills
 * in the chat id, status and sender data that each message needs for display. parseMessage binds a
 * single-message reply as it stands.
 */
package com.fenraria.huho.data.mapper.json;

import com.fenraria.huho.data.entity.ChatDetailsEntity;
import com.fenraria.huho.data.entity.MessageEntity;
import com.fenraria.huho.data.entity.ProfileEntity;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * "mh" answers {"messages":[...],"profiles":[...]}; "ms" and "phcu" answer one message at the top
 * level.
 */
public class MessageEntityJsonMapper {
    private final Gson gson = new Gson();

    /**
     * The messages of chatId come as delivered (status 3), each with its sender's picture id and,
     * where the message lacks it, name, taken from the profiles of the reply. An absent list is
     * empty.
     */
    public ChatDetailsEntity parseChatDetails(String json, Long ownId, long chatId) {
        ChatDetailsEntity details = gson.fromJson(json, ChatDetailsEntity.class);
        // Both absent lists become empty ones, so the loops below and any caller can iterate
        // without null checks.
        if (details.messages == null) {
            details.messages = new ArrayList<>();
        }
        if (details.profiles == null) {
            details.profiles = new ArrayList<>();
        }
        for (MessageEntity message : details.messages) {
            // Every message gets the requested chatId, overriding any value Gson read, and its
            // status is overwritten the same way.
            message.chatId = chatId;
            message.messageStatus = 3;
            for (ProfileEntity profile : details.profiles) {
                // Every matching profile is applied. With duplicate profiles for one user, the
                // last one sets the avatar, while the name comes from the first one that fills it.
                if (profile.userId == message.userId) {
                    message.senderAvatar = profile.avatarId;
                    if (message.senderName == null) {
                        message.senderName = profile.nickname;
                    }
                }
            }
        }
        return details;
    }

    public MessageEntity parseMessage(String json) {
        // Nothing is adjusted here, so chatId and messageStatus are whatever the reply carried, or
        // Gson's defaults when absent.
        return gson.fromJson(json, MessageEntity.class);
    }
}
