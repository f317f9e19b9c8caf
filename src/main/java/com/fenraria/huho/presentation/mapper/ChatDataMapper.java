/*
 * Converts chats between the domain ChatModel and the screen's Chat, field by field, in both
 * directions: toChatList for a list of models, transform for one chat going back. Both methods
 * pair the same getters and setters, so a field added to one direction must be added to the other
 * as well.
 */
package com.fenraria.huho.presentation.mapper;

import com.fenraria.huho.domain.models.ChatModel;
import com.fenraria.huho.presentation.models.Chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and fills ChatModel as ChatEntityDataMapper does.
 */
public class ChatDataMapper {

    public static List<Chat> toChatList(List<ChatModel> models) {
        List<Chat> chats = new ArrayList<>();
        for (ChatModel model : models) {
            // participants is not set here, so it stays null on every chat built from a model.
            Chat chat = new Chat(model.getChatId());
            chat.name = model.getTitle();
            chat.image = model.getPictureId();
            chat.members = model.getMemberIds();
            chat.lastMessage = model.getLastMessageText();
            chat.lastMessageTime = model.getLastMessageTime();
            chat.lastMessageUserId = model.getLastSenderId();
            chat.lastMessageId = model.getLastMessageId();
            chats.add(chat);
        }
        return chats;
    }

    public static ChatModel transform(Chat chat) {
        ChatModel model = new ChatModel(chat.chatId);
        model.setTitle(chat.name);
        model.setPictureId(chat.image);
        model.setMemberIds(chat.members);
        model.setLastMessageText(chat.lastMessage);
        model.setLastMessageTime(chat.lastMessageTime);
        model.setLastSenderId(chat.lastMessageUserId);
        model.setLastMessageId(chat.lastMessageId);
        return model;
    }
}
