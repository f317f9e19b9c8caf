/*
 * Converts chats in both directions between the stored ChatEntity and the domain ChatModel.
 * toModels picks each title from otherUserName when it has text, else from chatName. toEntity
 * writes the title into both name fields, so a chat taken to an entity and back keeps its title.
 */
package com.fenraria.huho.data.mapper.data;

import com.fenraria.huho.data.entity.ChatEntity;
import com.fenraria.huho.domain.models.ChatModel;

import java.util.ArrayList;
import java.util.List;

/**
 * ChatModel's title is the shown name: the other members' names, else the chat's name.
 */
public class ChatEntityDataMapper {

    public static List<ChatModel> toModels(List<ChatEntity> entities) {
        List<ChatModel> models = new ArrayList<>();
        for (ChatEntity entity : entities) {
            ChatModel model = new ChatModel(entity.chatId);
            // Null and an empty string both count as unnamed; for example, otherUserName "" with
            // chatName "Team" gives the title "Team".
            boolean named = entity.otherUserName != null && !entity.otherUserName.isEmpty();
            model.setTitle(named ? entity.otherUserName : entity.chatName);
            model.setPictureId(entity.pictureId);
            model.setMemberIds(entity.memberIds);
            model.setLastMessageText(entity.text);
            model.setLastMessageTime(entity.timestamp);
            model.setLastSenderId(entity.lastSenderId);
            model.setLastMessageId(entity.lastMessageId);
            models.add(model);
        }
        return models;
    }

    public static ChatEntity toEntity(ChatModel model) {
        ChatEntity entity = new ChatEntity(model.getChatId());
        entity.chatName = model.getTitle();
        // With both fields holding the title, toModels reads back the same title whichever branch
        // it takes, including an empty title, which then comes from chatName.
        entity.otherUserName = model.getTitle();
        entity.pictureId = model.getPictureId();
        entity.memberIds = model.getMemberIds();
        entity.text = model.getLastMessageText();
        entity.timestamp = model.getLastMessageTime();
        entity.lastSenderId = model.getLastSenderId();
        entity.lastMessageId = model.getLastMessageId();
        return entity;
    }
}
