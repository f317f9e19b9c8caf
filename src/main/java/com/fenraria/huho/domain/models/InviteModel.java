package com.fenraria.huho.domain.models;

import java.io.Serializable;

// Invite model
public class InviteModel implements Serializable {

    /**
     * Every field is a primitive or a String, so the whole object can pass through Java
     * serialization. A new field must keep that true or be transient.
     */
    private long inviteId;
    private long senderId;
    private String senderPhoto;
    private int status;
    private String senderName;
    private long createdAt;
    private String message;
    private long expiresAt;
    private int retryCount;
    private int priority;
    private String token;
    private int age;
    private int rating;
    private String body;
    private String title;
    private long chatId;


    /**
     * No constructor is declared. An invite starts with every id, time and count at 0 and every
     * string null, and callers fill it field by field.
     */
    public final void setInviteId(long inviteId) {
        this.inviteId = inviteId;
    }
    public final void setSenderId(long senderId) {
        this.senderId = senderId;
    }
    public final void setSenderPhoto(String senderPhoto) {
        this.senderPhoto = senderPhoto;
    }
    public final void setStatus(int status) {
        this.status = status;
    }
    public final void setSenderName(String senderName) {
        this.senderName = senderName;
    }
    public final void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }
    public final void setMessage(String message) {
        this.message = message;
    }
    public final void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }
    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
    public final void setPriority(int priority) {
        this.priority = priority;
    }
    public final void setToken(String token) {
        this.token = token;
    }
    public final void setAge(int age) {
        this.age = age;
    }
    public final void setRating(int rating) {
        this.rating = rating;
    }
    public final void setBody(String body) {
        this.body = body;
    }
    public final void setTitle(String title) {
        this.title = title;
    }
    public final void setChatId(long chatId) {
        this.chatId = chatId;
    }

    /**
     * Getters return fields exactly as stored. No defaults are substituted, so a token, body or
     * title that was never set comes back null.
     */
    public final String getToken() { return token; }
    public final int getAge(){ return age;}
    public final int getRating(){ return rating;}
    public final String getBody() { return body; }
    public final String getTitle() { return title; }
    public final long getChatId() { return chatId; }
    public final int getStatus(){ return status;}
    public final int getPriority(){ return priority;}
    public final int getRetryCount(){ return retryCount;}

    public final long getSenderId(){ return senderId; }
    public final long getInviteId(){ return inviteId; }
    public final long getCreatedAt(){ return createdAt; }
    public final String  getSenderPhoto(){ return senderPhoto; }
    public final String  getMessage(){ return message; }
    public final long getExpiresAt(){ return expiresAt; }
    public final String  getSenderName(){ return senderName; }
}
