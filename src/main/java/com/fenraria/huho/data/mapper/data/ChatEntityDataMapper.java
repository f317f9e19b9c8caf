package com.fenraria.huho.data.mapper.data;

import com.fenraria.huho.data.entity.ChatEntity;
import com.fenraria.huho.domain.models.ChatModel;

import java.util.ArrayList;
import java.util.List;

/**
 * ChatModel's fields: title the shown name (the other members' names, else the chat's name),
 * photoUrl the picture id (cv), draft the member ids (cms), unreadCount the last sender's id (oi),
 * lastReadTime the last message id (cti).
 */
public class ChatEntityDataMapper {

    public static List<ChatModel> toModels(List<ChatEntity> entities) {
        List<ChatModel> models = new ArrayList<>();
        for (ChatEntity entity : entities) {
            ChatModel model = new ChatModel(entity.chatId);
            boolean named = entity.otherUserName != null && !entity.otherUserName.isEmpty();
            model.setTitle(named ? entity.otherUserName : entity.chatName);
            model.setPhotoUrl(entity.pictureId);
            model.setDraft(entity.memberIds);
            model.setLastMessageText(entity.text);
            model.setLastMessageTime(entity.timestamp);
            model.setUnreadCount(entity.lastSenderId);
            model.setLastReadTime(entity.lastMessageId);
            models.add(model);
        }
        return models;
    }

    public static ChatEntity toEntity(ChatModel model) {
        ChatEntity entity = new ChatEntity(model.getChatId());
        entity.chatName = model.getTitle();
        entity.otherUserName = model.getTitle();
        entity.pictureId = model.getPhotoUrl();
        entity.memberIds = model.getDraft();
        entity.text = model.getLastMessageText();
        entity.timestamp = model.getLastMessageTime();
        entity.lastSenderId = model.getUnreadCount();
        entity.lastMessageId = model.getLastReadTime();
        return entity;
    }
}
