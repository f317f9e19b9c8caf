package com.fenraria.huho.domain.models;

/**
 * Chat list entry. Unlike the id in AccountModel, chatId is not final and can be reassigned
 * through setChatId after construction.
 */
public class ChatModel {
    private long chatId;
    private String title;
    private String photoUrl;
    private String lastMessageText;
    private String lastMessageSender;
    private long lastMessageTime;
    /**
     * Draft starts null; a getter caller sees null, not an empty string, until setDraft runs.
     */
    private String draft;
    /**
     * Numeric fields default to 0, so an unread count, last message time or last read time of 0
     * cannot be told apart from a value that was never set.
     */
    private long unreadCount;
    private long lastReadTime;
    public ChatModel(long chatId){
        this.chatId = chatId;
    }

    public final void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public final long getChatId() {
      return chatId;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public final String getPhotoUrl() {
        return photoUrl;
    }

    public final String getLastMessageText() {
        return lastMessageText;
    }

    public final void setLastMessageText(String lastMessageText) {
        this.lastMessageText = lastMessageText;
    }

    public final String getLastMessageSender() {
        return lastMessageSender;
    }

    public final void setLastMessageSender(String lastMessageSender) {
        this.lastMessageSender = lastMessageSender;
    }

    public final long getLastMessageTime() {
        return lastMessageTime;
    }

    public final void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public final String getDraft() {
        return draft;
    }

    public final void setDraft(String draft) {
        this.draft = draft;
    }

    public final long getUnreadCount() {
        return unreadCount;
    }

    public final void setUnreadCount(long unreadCount) {
        this.unreadCount = unreadCount;
    }

    public final long getLastReadTime() {
        return lastReadTime;
    }

    public final void setLastReadTime(long lastReadTime) {
        this.lastReadTime = lastReadTime;
    }
}
