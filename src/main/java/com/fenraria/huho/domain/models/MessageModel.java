package com.fenraria.huho.domain.models;

// Message model
public class MessageModel {

    /**
     * messageId has no setter and is fixed at construction.
     */
    private long messageId;
    /**
     * sentAt is package-private, so classes in this package can write it directly as well as
     * through setSentAt.
     */
    long sentAt;
    private String text;
    private long chatId;
    private String senderName;
    private String mediaUrl;
    private long deliveredAt;
    private int type;

    public MessageModel(long messageId) {
        this.messageId = messageId;
    }
    public final long getMessageId() {
        return messageId;
    }

    public final long getSentAt() { return sentAt; }
    public final void setSentAt(long sentAt) {
        this.sentAt = sentAt;
    }
    public final void setText(String text) { this.text = text; }
    public final String getText() {
        return text;
    }

    public final long getChatId() {
        return chatId;
    }
    public final void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public final String getSenderName() {
        return senderName;
    }
    public final void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public final String getMediaUrl() {
        return mediaUrl;
    }
    public final void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public final long getDeliveredAt() {
        return deliveredAt;
    }
    public final void setDeliveredAt(long deliveredAt) {
        this.deliveredAt = deliveredAt;
    }

    public final int getType() {
        return type;
    }
    /**
     * Unlike the other setters, this returns this so it can chain, e.g. new
     * MessageModel(id).setType(t).
     */
    public final MessageModel setType(int type) {
        this.type = type;
        return this;
    }

}
