/*
 * Converts messages between domain MessageModel and the screen's Message in both directions,
 * keeping list order. Only the id, chat, sender id, text, time, status and sender avatar cross;
 * the model's sender name, which the push handler sets, has no Message field.
 */
package com.fenraria.huho.presentation.mapper;

import com.fenraria.huho.domain.models.MessageModel;
import com.fenraria.huho.presentation.models.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and fills MessageModel as MessageEntityDataMapper does.
 */
public class MessagesDataMapper {

    public static List<Message> toMessageList(List<MessageModel> models) {
        List<Message> messages = new ArrayList<>();
        for (MessageModel model : models) {
            Message message = new Message(model.getMessageId());
            message.chatId = model.getChatId();
            message.senderId = model.getSenderId();
            message.text = model.getText();
            // sentAt and time hold the same epoch-second value under different names.
            message.time = model.getSentAt();
            message.status = model.getStatus();
            message.senderAvatar = model.getSenderAvatar();
            messages.add(message);
        }
        return messages;
    }

    public static MessageModel transform(Message message) {
        MessageModel model = new MessageModel(message.messageId);
        model.setChatId(message.chatId);
        model.setSenderId(message.senderId);
        model.setText(message.text);
        model.setSentAt(message.time);
        model.setStatus(message.status);
        model.setSenderAvatar(message.senderAvatar);
        return model;
    }
}
