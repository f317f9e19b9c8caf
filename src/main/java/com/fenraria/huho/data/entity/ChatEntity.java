/*
 * Chat summary that Gson reads from short JSON keys and StorIO stores in the "chats" table;
 * otherUserName has no JSON key and is kept only in column "oun".
 */
package com.fenraria.huho.data.entity;

import com.google.gson.annotations.SerializedName;

public class ChatEntity {
    @SerializedName("cid")
    public long chatId;
    @SerializedName("oi")
    public long lastSenderId;
    @SerializedName("cn")
    public String chatName;
    public String otherUserName;
    @SerializedName("cte")
    public String text;
    @SerializedName("t")
    public long timestamp;
    @SerializedName("cv")
    public String pictureId;
    @SerializedName("cms")
    public String memberIds;
    @SerializedName("cti")
    public long lastMessageId;

    /**
     * Package-private no-arg constructor used by the get resolver before it fills each field.
     */
    ChatEntity() {
    }

    public ChatEntity(long chatId) {
        this.chatId = chatId;
    }
}
