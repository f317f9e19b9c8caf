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
            Chat chat = new Chat(model.getChatId());
            chat.name = model.getTitle();
            chat.image = model.getPhotoUrl();
            chat.members = model.getDraft();
            chat.lastMessage = model.getLastMessageText();
            chat.lastMessageTime = model.getLastMessageTime();
            chat.lastMessageUserId = model.getUnreadCount();
            chat.lastMessageId = model.getLastReadTime();
            chats.add(chat);
        }
        return chats;
    }

    public static ChatModel transform(Chat chat) {
        ChatModel model = new ChatModel(chat.chatId);
        model.setTitle(chat.name);
        model.setPhotoUrl(chat.image);
        model.setDraft(chat.members);
        model.setLastMessageText(chat.lastMessage);
        model.setLastMessageTime(chat.lastMessageTime);
        model.setUnreadCount(chat.lastMessageUserId);
        model.setLastReadTime(chat.lastMessageId);
        return model;
    }
}
