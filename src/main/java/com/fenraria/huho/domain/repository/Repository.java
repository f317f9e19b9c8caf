/*
 * Declares the data operations the presentation side calls: sign-in and registration, profiles and
 * search, posts, invites, chats and messages, and image upload and reading. Every member except
 * openImageStream returns an RxJava 1 Observable, so results and failures reach the caller through
 * its subscriber. Paging cursors and filter values such as gender and age bounds are passed as
 * Strings rather than numbers.
 */
package com.fenraria.huho.domain.repository;

import com.fenraria.huho.domain.models.AccountModel;
import com.fenraria.huho.domain.models.ChatModel;
import com.fenraria.huho.domain.models.InviteModel;
import com.fenraria.huho.domain.models.MessageModel;
import com.fenraria.huho.domain.models.PostItemModel;
import com.fenraria.huho.domain.models.ProfileModel;

import java.io.InputStream;
import java.net.URI;
import java.util.List;

import rx.Observable;

public interface Repository {

    Observable<List<ProfileModel>> loadMessageHistory(long chatId, long beforeMessageId);
    Observable<ProfileModel> getProfile(long userId);
    Observable<Long> addPost(long targetId, String postType, String text);

    Observable<Boolean> logout();

    Observable<MessageModel> deleteMessage(MessageModel message);

    Observable<Long> addConversation(String memberIds);

    Observable<Long> replyToInvite(String replyCode, long userId, long inviteId);

    Observable<AccountModel> login(String username, String passwordHash);

    Observable<List<PostItemModel>> getPosts(String postType, String page, long userId);

    Observable<List<ProfileModel>> findFriends(String page, String fieldCode, String phoneNumbers);

    Observable<AccountModel> register(String username, String passwordHash, String nickname, String email);

    /**
     * minAge and maxAge are its only int arguments. userIds, like memberIds in addConversation, is
     * a single String rather than a list.
     */
    Observable<Boolean> createInvite(String activity, String company, String userIds, long time, String note, String comment, int minAge, int maxAge);

    Observable<String> uploadAvatar(URI imageUri);

    Observable<Boolean> refreshChats();

    Observable<Long> deletePost(long postId);

    Observable<List<MessageModel>> getMessages(long chatId, long beforeMessageId);

    Observable<MessageModel> sendMessageToChat(MessageModel message, ChatModel chat);

    /**
     * Returns the stream directly instead of an Observable, so whatever work it does happens on
     * the calling thread before it returns.
     */
    InputStream openImageStream(long chatId, long messageId);

    Observable<MessageModel> sendMessageWithAttachment(MessageModel message, ChatModel chat, URI imageUri);

    Observable<Boolean> putMessage(MessageModel message, ChatModel chat);

    Observable<List<ProfileModel>> findProfiles(String searchText);

    Observable<Boolean> updateProfileField(String fieldCode, String value);

    Observable<List<InviteModel>> getInvites(String inviteType, String page, long sourceId);

    /**
     * getFreshProfiles, getOnlineProfiles and getNearbyProfiles share one signature: a page plus
     * gender and age bounds. getShakeProfile takes the same arguments but emits a single
     * ProfileModel.
     */
    Observable<List<ProfileModel>> getFreshProfiles(String page, String gender, String minAge, String maxAge);

    Observable<List<ChatModel>> getChats();

    Observable<List<ProfileModel>> getOnlineProfiles(String page, String gender, String minAge, String maxAge);

    Observable<List<ProfileModel>> getNearbyProfiles(String page, String gender, String minAge, String maxAge);

    Observable<ProfileModel> getShakeProfile(String page, String gender, String minAge, String maxAge);
}
