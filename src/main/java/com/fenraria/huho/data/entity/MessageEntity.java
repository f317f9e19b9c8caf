/*
 * Chat message that Gson reads from short JSON keys and StorIO stores in the "messages" table.
 */
package com.fenraria.huho.data.entity;

import com.google.gson.annotations.SerializedName;

public class MessageEntity {

    @SerializedName("t")
    public long timestamp;

    @SerializedName("cte")
    public String text;

    /**
     * messageStatus, senderAvatar and chatId have no JSON key and are only filled from the
     * database columns.
     */
    public int messageStatus;

    public String senderAvatar;

    @SerializedName("cti")
    public long messageId;

    @SerializedName("on")
    public String senderName;

    @SerializedName("oi")
    public long userId;
    public long chatId;

    MessageEntity() {
    }

    public MessageEntity(long messageId) {
        this.messageId = messageId;
    }
}
