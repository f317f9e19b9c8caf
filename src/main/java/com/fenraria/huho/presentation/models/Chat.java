/*
 * Serializable so a whole chat, members string included, can travel in an Intent extra to the chat
 * and chat-info screens.
 */
package com.fenraria.huho.presentation.models;

import java.io.Serializable;
import java.util.List;

/**
 * A chat; the reply key of each field in brackets.
 */
public class Chat implements Serializable {
    public final long chatId;      // cid
    public String name;            // shown name: the other members' names, else the chat's name
    public String image;           // cv: picture id
    public String members;         // cms: member ids joined by "|"
    public String lastMessage;     // cte: "{img}" for a photo
    public long lastMessageTime;   // t
    public long lastMessageUserId; // oi: who sent the last message
    public long lastMessageId;     // cti
    /**
     * Not set by ChatDataMapper and not carried back by its transform; it stays null until some
     * caller fills it.
     */
    public List<Profile> participants;

    public Chat(long chatId) {
        this.chatId = chatId;
    }
}
