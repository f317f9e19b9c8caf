/*
 * Carries one invite's data as a mutable bean. It has only the implicit no-argument constructor,
 * so every field starts at 0 or null and is filled in one setter at a time. The final getters hand
 * each field back unchanged. It implements Serializable, and every field is a primitive or a
 * String, so the whole object can be written with Java serialization.
 */
package com.fenraria.huho.domain.models;

import java.io.Serializable;

// Invite model
public class InviteModel implements Serializable {

    /**
     * inviteId, senderId and groupId stay at 0 until set, so a reader sees 0 for an invite whose
     * ids were never filled in.
     */
    private long inviteId;
    private long senderId;
    private String senderPhoto;
    /**
     * status, priority, retryCount, age and rating are plain ints whose setters do no range check.
     * Any meaning of their values belongs to the code that sets them.
     */
    private int status;
    private String senderName;
    /**
     * createdAt and time are separate longs; this class never sets either one itself or relates
     * one to the other.
     */
    private long createdAt;
    private String message;
    private long time;
    private int retryCount;
    private int priority;
    private String company;
    private int age;
    private int rating;
    private String activity;
    private String senderAlias;
    private long groupId;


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
    public final void setTime(long time) {
        this.time = time;
    }
    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
    public final void setPriority(int priority) {
        this.priority = priority;
    }
    public final void setCompany(String company) {
        this.company = company;
    }
    public final void setAge(int age) {
        this.age = age;
    }
    public final void setRating(int rating) {
        this.rating = rating;
    }
    public final void setActivity(String activity) {
        this.activity = activity;
    }
    public final void setSenderAlias(String senderAlias) {
        this.senderAlias = senderAlias;
    }
    public final void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    /**
     * Getters return fields exactly as stored. No defaults are substituted, so a company, activity
     * or alias that was never set comes back null.
     */
    public final String getCompany() { return company; }
    public final int getAge(){ return age;}
    public final int getRating(){ return rating;}
    public final String getActivity() { return activity; }
    public final String getSenderAlias() { return senderAlias; }
    public final long getGroupId() { return groupId; }
    public final int getStatus(){ return status;}
    public final int getPriority(){ return priority;}
    public final int getRetryCount(){ return retryCount;}

    public final long getSenderId(){ return senderId; }
    public final long getInviteId(){ return inviteId; }
    public final long getCreatedAt(){ return createdAt; }
    public final String  getSenderPhoto(){ return senderPhoto; }
    public final String  getMessage(){ return message; }
    public final long getTime(){ return time; }
    public final String  getSenderName(){ return senderName; }
}
