/*
 * Plain holder for one chat message; only messageId is fixed at construction, and
 * MessagesDataMapper copies every other field to and from MessageModel.
 */
package com.fenraria.huho.presentation.models;

/**
 * A chat message; the reply key of each field in brackets.
 */
public class Message {
    public final long messageId;   // cti
    public long chatId;            // cid
    public long senderId;          // oi
    public String text;            // cte: "{img}" for a photo
    public long time;              // t: epoch seconds
    public int status;             // 0 sending, 1 failed, 2 sent, 3 delivered
    public String senderAvatar;    // the sender's picture id

    public Message(long messageId) {
        this.messageId = messageId;
    }
}
