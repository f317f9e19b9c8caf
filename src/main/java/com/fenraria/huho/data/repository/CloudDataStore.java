/*
 * Declares the network operations the data layer can call: login, registration and logout, profile
 * edits and lookups, chats and messages, posts, invites and filtered profile lists. Every method
 * except openFileStream returns an rx Observable, so the work runs and delivers its result when a
 * caller subscribes. openFileStream returns an InputStream directly. DataStoreFactory builds the
 * implementation from REST, request, authentication, location and messaging helpers.
 */
package com.fenraria.huho.data.repository;

import com.fenraria.huho.data.entity.AccountEntity;
import com.fenraria.huho.data.entity.ChatDetailsEntity;
import com.fenraria.huho.data.entity.ChatEntity;
import com.fenraria.huho.data.entity.InviteEntity;
import com.fenraria.huho.data.entity.MessageEntity;
import com.fenraria.huho.data.entity.PostItemEntity;
import com.fenraria.huho.data.entity.ProfileEntity;

import java.io.InputStream;
import java.net.URI;
import java.util.List;

import rx.Observable;

/**
 * Network-backed data store.
 */
public interface CloudDataStore {
    /**
     * Emits true also when the request fails, as the stored account is cleared either way.
     */
    Observable<Boolean> logout();

    Observable<AccountEntity> login(String username, String password);

    Observable<AccountEntity> register(String username, String password, String nickname, String email);

    Observable<Boolean> updateProfileField(String fieldCode, String value);

    Observable<List<ChatEntity>> getChats();

    Observable<ChatDetailsEntity> getChatDetails(long chatId, long beforeMessageId);

    Observable<List<PostItemEntity>> getPosts(String postType, String page, long userId);

    Observable<ProfileEntity> getProfile(long userId);

    Observable<List<InviteEntity>> getInvites(String inviteType, String page, long sourceId);

    Observable<List<ProfileEntity>> findFriends(String page, String fieldCode, String phoneNumbers);

    Observable<List<ProfileEntity>> findProfiles(String searchText);

    Observable<Long> addConversation(String memberIds);

    Observable<MessageEntity> sendMessage(long chatId, String text);

    Observable<MessageEntity> sendAttachment(long chatId, URI fileUri);

    /**
     * Unlike the rest, this returns the stream itself, so reading happens on the caller's thread
     * and the caller owns closing it.
     */
    InputStream openFileStream(long chatId, long messageId);

    Observable<Long> deletePost(long postId);

    Observable<Long> addPost(long targetId, String postType, String text);

    Observable<List<ProfileEntity>> getFreshProfiles(String page, String gender, String minAge, String maxAge);

    Observable<List<ProfileEntity>> getOnlineProfiles(String page, String gender, String minAge, String maxAge);

    Observable<List<ProfileEntity>> getNearbyProfiles(String page, String gender, String minAge, String maxAge);

    /**
     * Emits a single profile rather than a list, though it takes the same page and filter
     * arguments as the three list queries above.
     */
    Observable<ProfileEntity> getShakeProfile(String page, String gender, String minAge, String maxAge);

    /**
     * Age bounds are ints here, while the profile list queries take them as strings.
     */
    Observable<Boolean> createInvite(String activity, String company, String userIds, long time, String note, String comment, int minAge, int maxAge);
    Observable<String> uploadAvatar(URI uri);
    Observable<Long> replyToInvite(String replyCode, long userId, long inviteId);

}
