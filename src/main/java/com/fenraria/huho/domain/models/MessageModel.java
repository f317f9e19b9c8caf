/*
 * Holds one chat message: the id given to the constructor, the chat and sender it belongs to, its
 * text, its send time and an int status. messageId has no setter, so it keeps the value it was
 * constructed with. The other fields read 0 or null until their setters run.
 */
package com.fenraria.huho.domain.models;

// Message model
public class MessageModel {

    private long messageId;
    /**
     * sentAt has no private modifier, so other classes in this package can read or write it
     * directly, as well as through getSentAt and setSentAt.
     */
    long sentAt;
    private String text;
    private long chatId;
    private String senderName;
    private String senderAvatar;
    private long senderId;
    private int status;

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

    public final String getSenderAvatar() {
        return senderAvatar;
    }
    public final void setSenderAvatar(String senderAvatar) {
        this.senderAvatar = senderAvatar;
    }

    public final long getSenderId() {
        return senderId;
    }
    public final void setSenderId(long senderId) {
        this.senderId = senderId;
    }

    public final int getStatus() {
        return status;
    }
    /**
     * Unlike the other setters, this returns this so it can chain, e.g. new
     * MessageModel(id).setStatus(s).
     */
    public final MessageModel setStatus(int status) {
        this.status = status;
        return this;
    }

}
