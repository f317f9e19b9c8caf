/*
 * Converts messages in both directions between MessageEntity and MessageModel. toModel and
 * toEntity pair the same eight fields, so an entity taken to a model and back keeps every field
 * copied here. toModels applies toModel to each entry in order.
 */
package com.fenraria.huho.data.mapper.data;

import com.fenraria.huho.data.entity.MessageEntity;
import com.fenraria.huho.domain.models.MessageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * MessageModel's status: 0 sending, 1 failed, 2 sent, 3 delivered.
 */
public class MessageEntityDataMapper {

    public static MessageModel toModel(MessageEntity entity) {
        MessageModel model = new MessageModel(entity.messageId);
        model.setChatId(entity.chatId);
        model.setText(entity.text);
        // The entity's timestamp and userId appear on the model as sentAt and senderId; toEntity
        // maps them back the same way.
        model.setSentAt(entity.timestamp);
        model.setSenderId(entity.userId);
        model.setSenderName(entity.senderName);
        model.setSenderAvatar(entity.senderAvatar);
        // messageStatus passes through unchanged; messages parsed from a history reply by
        // MessageEntityJsonMapper already carry 3 at this point.
        model.setStatus(entity.messageStatus);
        return model;
    }

    public static List<MessageModel> toModels(List<MessageEntity> entities) {
        List<MessageModel> models = new ArrayList<>();
        for (MessageEntity entity : entities) {
            models.add(toModel(entity));
        }
        return models;
    }

    public static MessageEntity toEntity(MessageModel model) {
        // The message id goes to the constructor on both sides, so neither direction sets it
        // through a setter.
        MessageEntity entity = new MessageEntity(model.getMessageId());
        entity.chatId = model.getChatId();
        entity.text = model.getText();
        entity.timestamp = model.getSentAt();
        entity.userId = model.getSenderId();
        entity.senderName = model.getSenderName();
        entity.senderAvatar = model.getSenderAvatar();
        entity.messageStatus = model.getStatus();
        return entity;
    }
}
