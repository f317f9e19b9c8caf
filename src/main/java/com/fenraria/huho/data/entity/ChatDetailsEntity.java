/*
 * Pairs a chat's message list with a list of profiles.
 */
package com.fenraria.huho.data.entity;

import java.util.List;

public class ChatDetailsEntity {
    public List<MessageEntity> messages;
    public List<ProfileEntity> profiles;
}
