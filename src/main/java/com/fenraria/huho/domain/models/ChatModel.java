package com.fenraria.huho.domain.models;

/**
 * Chat list entry. Unlike the id in AccountModel, chatId is not final and can be reassigned
 * through setChatId after construction.
 */
public class ChatModel {
    private long chatId;
    private String title;
    private String pictureId;
    private String lastMessageText;
    private String lastMessageSender;
    private long lastMessageTime;
    /**
     * memberIds starts null; a getter caller sees null, not an empty string, until setMemberIds
     * runs.
     */
    private String memberIds;
    /**
     * Numeric fields default to 0, so a last sender id, last message time or last message id of 0
     * cannot be told apart from a value that was never set.
     */
    private long lastSenderId;
    private long lastMessageId;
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

    public final void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    public final String getPictureId() {
        return pictureId;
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

    public final String getMemberIds() {
        return memberIds;
    }

    public final void setMemberIds(String memberIds) {
        this.memberIds = memberIds;
    }

    public final long getLastSenderId() {
        return lastSenderId;
    }

    public final void setLastSenderId(long lastSenderId) {
        this.lastSenderId = lastSenderId;
    }

    public final long getLastMessageId() {
        return lastMessageId;
    }

    public final void setLastMessageId(long lastMessageId) {
        this.lastMessageId = lastMessageId;
    }
}
