/*
 * Implements CloudDataStore by turning each call into a Request from requestBuilder, sending it
 * through restApi and mapping the JSON reply into entities with a JSON mapper created for that
 * call. Login and register first wait for a registration id from gcmManager, then save the
 * resulting account through authenticator. Every other call stamps its request with the stored
 * account's id, read from authenticator under OBJECT_ID, and with locManager's current location,
 * so it needs a saved account first. A few replies also write back into local account data: a
 * profile field, the avatar id, or the whole account.
 */
package com.fenraria.huho.data.repository;

import static com.fenraria.huho.data.datasource.auth.AuthenticatorConstants.ACCOUNT_DATA.OBJECT_ID;

import com.fenraria.huho.data.datasource.auth.Authenticator;
import com.fenraria.huho.data.datasource.net.RequestBuilder;
import com.fenraria.huho.data.datasource.net.RestApi;
import com.fenraria.huho.data.datasource.net.requests.Request;
import com.fenraria.huho.data.datasource.net.services.gcm.GoogleCloudMessagingManager;
import com.fenraria.huho.data.datasource.net.services.location.LocManager;
import com.fenraria.huho.data.entity.AccountEntity;
import com.fenraria.huho.data.entity.ChatDetailsEntity;
import com.fenraria.huho.data.entity.ChatEntity;
import com.fenraria.huho.data.entity.InviteEntity;
import com.fenraria.huho.data.entity.MessageEntity;
import com.fenraria.huho.data.entity.PostItemEntity;
import com.fenraria.huho.data.entity.ProfileEntity;
import com.fenraria.huho.data.mapper.json.AccountEntityJsonMapper;
import com.fenraria.huho.data.mapper.json.ChatEntityJsonMapper;
import com.fenraria.huho.data.mapper.json.InviteEntityJsonMapper;
import com.fenraria.huho.data.mapper.json.MessageEntityJsonMapper;
import com.fenraria.huho.data.mapper.json.PostListJsonMapper;
import com.fenraria.huho.data.mapper.json.ProfileEntityJsonMapper;

import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.internal.operators.OperatorScan;
import rx.internal.operators.OperatorSingle;
import rx.internal.operators.OperatorTakeLastOne;
import rx.internal.operators.OperatorTakeWhile;

/**
 * {@link CloudDataStore} implementation based on connections to the api (Cloud).
 */
public class CloudDataStoreImpl implements CloudDataStore {

    /**
     * All five collaborators are kept as given. Nothing is checked here, so a null one fails only
     * when a method first uses it.
     */
    public CloudDataStoreImpl(RestApi restApi, RequestBuilder requestBuilder, Authenticator authenticator, LocManager locManager,
            GoogleCloudMessagingManager gcmManager) {
        this.restApi = restApi;
        this.requestBuilder = requestBuilder;
        this.authenticator = authenticator;
        this.locManager = locManager;
        this.gcmManager = gcmManager;
    }

    @Override
    public final Observable<AccountEntity> login(final String username, final String password) {
        final AccountEntityJsonMapper accountEntityJsonMapper = new AccountEntityJsonMapper();

        // The request is built inside map, so the location is read when the registration id
        // arrives, not when login is called, and nothing happens until the result is subscribed.
        final Observable<Request> loginRequest = gcmManager.fetchRegistrationId().map(registrationId -> {
            return requestBuilder.buildLoginRequest(username, password)
                    .setRegistrationId(registrationId)
                    .setLocation(locManager.getLocation());
        });

        // Login and register go through fetchJson, while the calls that follow use sendJson. The
        // password is copied onto the parsed account before saving, so the stored account carries
        // the password the user typed rather than whatever the parser set.
        return loginRequest.flatMap(request -> restApi.fetchJson(request))
                .map(jsonObject -> accountEntityJsonMapper.parseAccount(jsonObject.toString()))
                .map((account) -> {
                    account.password = password;
                    return account;
                })
                .map((account) -> {
                    // Saving is a side effect inside map, so it runs once per emitted account and
                    // only on subscription; an error earlier in the chain skips it.
                    authenticator.saveAccount(account);
                    return account;
                });
    }

    @Override
    public final Observable<AccountEntity> register(final String username,
            final String password,
            final String nickname,
            final String email) {
        final AccountEntityJsonMapper accountEntityJsonMapper = new AccountEntityJsonMapper();

        // Built like the login request, but with the signup fields; the registration id and
        // location are attached the same way.
        final Observable<Request> registerRequest = gcmManager.fetchRegistrationId().map(registrationId -> {
             return requestBuilder.buildSignupRequest(
                    username, password, nickname, email).setRegistrationId(registrationId).setLocation(locManager.getLocation());
        });
         return registerRequest.flatMap(request -> restApi.fetchJson(request))
                    .map(jsonObject -> accountEntityJsonMapper.parseAccount(jsonObject.toString()))
                    .map((account) -> {
                        // These local values overwrite whatever the parser produced for these
                        // fields: the alias and nickname come from the arguments, gender is fixed
                        // to 3, and the avatar id becomes an empty string.
                        account.alias = username;
                        account.nickname = nickname;
                        account.gender = 3;
                        account.password = password;
                        account.avatarId = "";
                        return account;
                    })
                    .map((account) -> {
                        // The account is saved only after the overrides, so the stored copy holds
                        // them.
                        authenticator.saveAccount(account);
                        return account;
                    });
    }

    @Override
    public final Observable<Boolean> updateProfileField(String fieldCode, String value) {
        // The id is parsed when the method is called, not on subscription. A missing or
        // non-numeric stored id therefore throws NumberFormatException to the caller instead of
        // arriving as an Observable error, and the same holds in every method below.
        Long loggedInId = Long.parseLong(authenticator.getAccountData(OBJECT_ID));
        final Request updateRequest = requestBuilder.buildOfuRequest(fieldCode, value)
                .setOwnerId(String.valueOf(loggedInId))
                .setLocation(locManager.getLocation());

        // The reply JSON is not inspected; the emitted Boolean only reports whether the local
        // field update succeeded.
        return restApi.sendJson(updateRequest).map((jsonObject) -> {
            return saveAccountField(fieldCode, value);
        });
    }

    /**
     * Any exception from the update becomes false instead of an error, so a failed local save
     * still completes the update stream normally.
     */
    final Boolean saveAccountField(final String fieldCode, final String value) {
        try {
            authenticator.updateAccountField(fieldCode, value);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final Observable<String> uploadAvatar(final URI uri) {
        Long loggedInId = Long.parseLong(authenticator.getAccountData(OBJECT_ID));
        final Request uploadRequest =
                requestBuilder.buildAvatarUploadRequest(uri).setOwnerId(String.valueOf(loggedInId))
                        .setLocation(locManager.getLocation());

        // Emits the avatar id from the reply, or null when the reply lacks it.
        return restApi.sendJson(uploadRequest).map(jsonObject -> {
            return readAvatarId(jsonObject);
        });
    }

    final String readAvatarId(JSONObject jsonObject) {
        try {
            // getString throws JSONException when "o" is absent, so the local field stays
            // unchanged and null is emitted as the item.
            String avatarId = jsonObject.getString("o");
            // The id is stored before it is returned, so anyone reading field "V" later sees
            // the new value.
            authenticator.updateAccountField("V", avatarId);
            return avatarId;
        } catch (JSONException e) {
            return null;
        }

    }

    @Override
    public final Observable<Boolean> logout() {
        // The owner id is still read from the stored account, so it must be read before any local
        // logout takes place.
        Long loggedInId = Long.parseLong(authenticator.getAccountData(OBJECT_ID));
        final Request logoutRequest = requestBuilder.buildLogoutRequest()
                .setOwnerId(String.valueOf(loggedInId))
                .setLocation(locManager.getLocation());
        // logs out locally after the request, also when the request fails
        return restApi.sendJson(logoutRequest).flatMap(jsonObject -> authenticator.logout()).map(loggedOut -> true).onErrorResumeNext(error -> authenticator.logout());
    }

    @Override
    public final Observable<ProfileEntity> getProfile(final long userId) {
        final ProfileEntityJsonMapper profileEntityJsonMapper = new ProfileEntityJsonMapper();
        Long loggedInId = Long.parseLong(authenticator.getAccountData(OBJECT_ID));
        final Request profileRequest =
                requestBuilder.buildProfileRequest(userId).setOwnerId(String.valueOf(loggedInId))
                        .setLocation(locManager.getLocation());

        // Each reply is expected to hold a single profile, which parseProfile turns into one
        // entity.
        return restApi.sendJson(profileRequest)
                .map(jsonObject -> profileEntityJsonMapper.parseProfile(jsonObject.toString()));
    }

    @Override
    public final Observable<List<ProfileEntity>> getFreshProfiles(final String page, final String gender, final String minAge, final String maxAge) {
        final ProfileEntityJsonMapper profilesEntityJsonMapper = new ProfileEntityJsonMapper();
        Long loggedInId = Long.parseLong(authenticator.getAccountData(OBJECT_ID));
        final Request freshRequest =
                requestBuilder.buildFreshRequest(page, gender, minAge, maxAge).setOwnerId(String.valueOf(loggedInId))
                        .setLocation(locManager.getLocation());

        // Unlike getProfile, the reply is parsed as a list through parseProfiles. The paging and
        // filter values go only into the request.
        return restApi.sendJson(freshRequest)
                .map(jsonObject -> profilesEntityJsonMapper.parseProfiles(jsonObject.toString()));
    }

    @Override
    public final Observable<List<ProfileEntity>> getOnlineProfiles(String page, String gender, final String minAge, final String maxAge) {
        final ProfileEntityJsonMapper profilesEntityJsonMapper = new ProfileEntityJsonMapper();
        Long loggedInId = Long.parseLong(authenticator.getAccountData(OBJECT_ID));
        final Request profilesRequest =
                requestBuilder.buildGetOnlineRequest(page, gender, minAge, maxAge).setOwnerId(String.valueOf(loggedInId))
                        .setLocation(locManager.getLocation());

        // Same flow as getFreshProfiles, but built with buildGetOnlineRequest.
        return restApi.sendJson(profilesRequest)
                .map(jsonObject -> profilesEntityJsonMapper.parseProfiles(jsonObject.toString()));
    }

    @Override
    public final Observable<List<ProfileEntity>> findFriends(final String page, final String fieldCode, final String phoneNumbers) {
        final ProfileEntityJsonMapper profileEntityJsonMapper = new ProfileEntityJsonMapper();
        Long loggedInId = Long.parseLong(authenticator.getAccountData(OBJECT_ID));
        final Request friendRequest =
                requestBuilder.buildFriendRequest(page, fieldCode, phoneNumbers).setOwnerId(String.valueOf(loggedInId))
                        .setLocation(locManager.getLocation());

        // The page, field code and phone numbers go into the request unchanged; the reply is
        // parsed as a profile list.
        return restApi.sendJson(friendRequest)
                .map(jsonObject -> profileEntityJsonMapper.parseProfiles(jsonObject.toString()));

    }

    @Override
    public final Observable<List<ProfileEntity>> getNearbyProfiles(String page, String gender, String minAge, String maxAge) {
        final ProfileEntityJsonMapper profileEntityJsonMapper = new ProfileEntityJsonMapper();
        Long loggedInId = Long.parseLong(authenticator.getAccountData(OBJECT_ID));
        final Request nearbyRequest =
                requestBuilder.buildNearbyRequest(page, gender, minAge, maxAge).setOwnerId(String.valueOf(loggedInId))
                        .setLocation(locManager.getLocation());

        // Same flow as the other profile list calls, with buildNearbyRequest.
        return restApi.sendJson(nearbyRequest)
                .map(jsonObject -> profileEntityJsonMapper.parseProfiles(jsonObject.toString()));
    }

    @Override
    public final Observable<ProfileEntity> getShakeProfile(String page, String gender, String minAge, String maxAge) {
        Long loggedInId = Long.parseLong(authenticator.getAccountData(OBJECT_ID));
        final ProfileEntityJsonMapper profileEntitiesJsonMapper = new ProfileEntityJsonMapper();
        final Request shakerRequest =
                requestBuilder.buildShakerRequest(page, gender, minAge, maxAge).setOwnerId(String.valueOf(loggedInId))
                        .setLocation(locManager.getLocation());
        // parseFirstProfile reduces the reply to a single profile, so each response emits one
        // entity rather than a list.
        return restApi.sendJson(shakerRequest)
                .map(jsonObject -> profileEntitiesJsonMapper.parseFirstProfile(jsonObject.toString()));
    }

    @Override
    public final Observable<List<ChatEntity>> getChats() {
        final ChatEntityJsonMapper chatEntityJsonMapper = new ChatEntityJsonMapper();
        Long loggedInId = Long.parseLong(authenticator.getAccountData(OBJECT_ID));
        // requests chat pages until an empty one arrives, then merges all pages into a single list
        Observable<List<ChatEntity>> filteredChatObservable =
                Observable.range(1, Integer.MAX_VALUE).flatMap(new Func1<Integer, Observable<List<ChatEntity>>>() {
                    @Override
                    public Observable<List<ChatEntity>> call(final Integer page) {
                        // Each page number from the range becomes a separate request carrying that
                        // number as a string, and the location is read again for every page.
                        final Request chatsRequest = requestBuilder.buildChatListRequest(String.valueOf(page))
                                .setOwnerId(String.valueOf(loggedInId))
                                .setLocation(locManager.getLocation());

                        // The logged-in id is passed to the chat parser alongside the JSON.
                        return restApi.sendJson(chatsRequest)
                                .map(jsonObject -> chatEntityJsonMapper.parseChats(
                                        jsonObject.toString(), loggedInId));
                    }
                }).lift(new OperatorTakeWhile<List<ChatEntity>>(list -> list.size() > 0));
        // OperatorScan has no seed, so the first page passes through unchanged. Each later page is
        // appended to the running result. For pages of 3, 2 and 0 chats, it emits lists of 3 and
        // then 5; when the first page is already empty, the result is an empty list.
        return filteredChatObservable.lift(new OperatorScan<List<ChatEntity>, List<ChatEntity>>(
                new Func2<List<ChatEntity>, List<ChatEntity>, List<ChatEntity>>() {
            // Only the final running list leaves the method: takeLast keeps the last accumulated
            // list, and single emits it, or the empty default list when no page passed takeWhile.
            @Override
            public List<ChatEntity> call(List<ChatEntity> previousList, List<ChatEntity> currentList) {
                // A fresh list is built on every step instead of appending to previousList, so a
                // list that was already emitted is never changed afterwards.
                List<ChatEntity> accumulator = new ArrayList<>();
                accumulator.addAll(previousList);
                accumulator.addAll(currentList);

                return accumulator;
            }
        })).lift(OperatorTakeLastOne.instance()).lift(new OperatorSingle<List<ChatEntity>>(new ArrayList<ChatEntity>()));
    }

    @Override
    public final Observable<ChatDetailsEntity> getChatDetails(long chatId, long beforeMessageId) {
        Long loggedInId = Long.parseLong(authenticator.getAccountData(OBJECT_ID));
        // beforeMessageId is passed to the builder together with the chat id; the paging it
        // implies is left to the request and the server.
        final Request messageListRequest = requestBuilder.buildMessageListRequest(chatId, beforeMessageId)
                .setOwnerId(String.valueOf(loggedInId))
                .setLocation(locManager.getLocation());
        final MessageEntityJsonMapper messageListJsonMapper = new MessageEntityJsonMapper();
        // Both the logged-in id and chatId are handed to the mapper together with the JSON.
        return restApi.sendJson(messageListRequest)
                .map(jsonObject -> messageListJsonMapper.parseChatDetails(jsonObject.toString(),
                        loggedInId, chatId));
    }

    @Override
    public final Observable<List<PostItemEntity>> getPosts(String postType,
            String page,
            long userId) {
        final PostListJsonMapper postListJsonMapper = new PostListJsonMapper();
        Long loggedInId = Long.parseLong(authenticator.getAccountData(OBJECT_ID));
        final Request postsRequest = requestBuilder.buildPostListRequest(postType, page, userId)
                .setOwnerId(String.valueOf(loggedInId))
                .setLocation(locManager.getLocation());
        // postType, page and userId only shape the request; the reply is parsed as a list of
        // posts.
        return restApi.sendJson(postsRequest)
                .map(jsonObject -> postListJsonMapper.parsePosts(jsonObject.toString()));
    }

    @Override
    public final Observable<List<InviteEntity>> getInvites(String inviteType,
            String page, long sourceId) {
        final InviteEntityJsonMapper inviteListJsonMapper = new InviteEntityJsonMapper();

        Long loggedInId = Long.parseLong(authenticator.getAccountData(OBJECT_ID));
        // Built with buildPostListRequest, with inviteType in the post type position and sourceId
        // in the user id position.
        final Request invitesRequest = requestBuilder.buildPostListRequest(inviteType, page, sourceId)
                .setOwnerId(String.valueOf(loggedInId))
                .setLocation(locManager.getLocation());

        return restApi.sendJson(invitesRequest).map(jsonObject -> {

            // The reply is parsed with the invite mapper into a list of invites.
            return inviteListJsonMapper.parseInvites(jsonObject.toString());

        });
    }

    @Override
    public final Observable<MessageEntity> sendMessage(long chatId, String text) {

        Long loggedInId = Long.parseLong(authenticator.getAccountData(OBJECT_ID));
        final Request messagingRequest = requestBuilder.buildSendMessageRequest(chatId, text)
                .setOwnerId(String.valueOf(loggedInId))
                .setLocation(locManager.getLocation());
        final MessageEntityJsonMapper messageEntityJsonMapper = new MessageEntityJsonMapper();
        // After parsing, several fields are overwritten with local values, so the emitted message
        // reflects what was sent rather than the reply.
        return restApi.sendJson(messagingRequest)
                .map(jsonObject -> messageEntityJsonMapper.parseMessage(jsonObject.toString()))
                .map(sentMessage -> {
                    sentMessage.userId = loggedInId;
                    sentMessage.chatId = chatId;
                    sentMessage.text = text;
                    // The status is fixed to 2 for every sent message.
                    sentMessage.messageStatus = 2;
                    // Integer division truncates to whole seconds: 5,999 milliseconds becomes 5.
                    sentMessage.timestamp = System.currentTimeMillis() / 1000L;
                    return sentMessage;
                });
    }

    @Override
    public final Observable<Long> addConversation(String memberIds) {
        Long loggedInId = Long.parseLong(authenticator.getAccountData(OBJECT_ID));
        final Request mcaRequest = requestBuilder.buildMcaRequest(memberIds)
                .setOwnerId(String.valueOf(loggedInId))
                .setLocation(locManager.getLocation());
        // Emits the chat id from the reply, or -1 when the reply lacks one.
        return restApi.sendJson(mcaRequest).map(jsonObject -> {
            return parseChatId(jsonObject);
        });
    }

    /**
     * Returns -1 as a sentinel when "cid" is missing or cannot be read as a long; callers have to
     * check for it.
     */
    static Long parseChatId(JSONObject jsonObject) {
        try {
            return jsonObject.getLong("cid");
        } catch (JSONException exception) {
            return -1L;
        }
    }

    @Override
    public final InputStream openFileStream(final long chatId, final long messageId) {
        Long loggedInId = Long.parseLong(authenticator.getAccountData(OBJECT_ID));
        final Request downloadRequest = requestBuilder.buildImageDownloadRequest(chatId, messageId)
                .setOwnerId(String.valueOf(loggedInId))
                .setLocation(locManager.getLocation());

        // Unlike the other calls, no Observable is involved: the request is built on the calling
        // thread and whatever fetchStream returns is handed straight back.
        return restApi.fetchStream(downloadRequest);
    }

    @Override
    public final Observable<MessageEntity> sendAttachment(long chatId, URI sourceUri) {
        Long loggedInId = Long.parseLong(authenticator.getAccountData(OBJECT_ID));
        final MessageEntityJsonMapper messageEntityJsonMapper = new MessageEntityJsonMapper();
        final Request uploadRequest = requestBuilder.buildImageUploadRequest(chatId, sourceUri)
                .setOwnerId(String.valueOf(loggedInId))
                .setLocation(locManager.getLocation());
        // The reply is parsed as a message, and local values then replace its text, user id and
        // chat id.
        return restApi.sendJson(uploadRequest)
                .map(jsonObject -> messageEntityJsonMapper.parseMessage(jsonObject.toString()))
                .map(messageEntity -> {
                    // The text becomes the fixed marker "{img}" instead of any text from the
                    // reply.
                    messageEntity.text = "{img}";
                    messageEntity.userId = loggedInId;
                    messageEntity.chatId = chatId;
                    return messageEntity;
                });
    }

    @Override
    public final Observable<List<ProfileEntity>> findProfiles(final String searchText) {
        final Long loggedInId = Long.parseLong(authenticator.getAccountData(OBJECT_ID));
        final ProfileEntityJsonMapper profilesJsonMapper = new ProfileEntityJsonMapper();
        final Request foaRequest = requestBuilder.buildFoaRequest(searchText)
                .setOwnerId(String.valueOf(loggedInId))
                .setLocation(locManager.getLocation());
        // The search text goes into the request unchanged; the reply is parsed as a profile list.
        return restApi.sendJson(foaRequest)
                .map(jsonObject -> profilesJsonMapper.parseProfiles(jsonObject.toString()));
    }

    @Override
    public final Observable<Long> addPost(final long targetId, final String postType, final String text) {
        Long loggedInId = Long.parseLong(authenticator.getAccountData(OBJECT_ID));

        final Request postRequest =
                requestBuilder.buildPostRequest(targetId, postType, text).setOwnerId(String.valueOf(loggedInId))
                        .setLocation(locManager.getLocation());

        // Emits the new post id, or -1 when the reply lacks one.
        return restApi.sendJson(postRequest)
                .map(jsonObject -> parsePostId(jsonObject));
    }

    /**
     * Same sentinel rule as parseChatId, applied to the "pi" key.
     */
    static Long parsePostId(final JSONObject jsonObject) {
        try {
            return jsonObject.getLong("pi");
        } catch (JSONException exception) {
            return -1L;
        }
    }

    @Override
    public final Observable<Long> deletePost(final long postId) {
        Long loggedInId = Long.parseLong(authenticator.getAccountData(OBJECT_ID));
        final Request deleteRequest =
                requestBuilder.buildPostDelRequest(postId).setOwnerId(String.valueOf(loggedInId))
                        .setLocation(locManager.getLocation());

        // Emits the postId argument, not anything from the reply, so callers get back the id they
        // passed in.
        return restApi.sendJson(deleteRequest).map(jsonObject -> {
            return postId;
        });


    }

    @Override
    public final Observable<Long> replyToInvite(final String replyCode,
            final long userId, long inviteId) {
        Long loggedInId = Long.parseLong(authenticator.getAccountData(OBJECT_ID));
        // replyCode, userId and inviteId are all passed to the builder; the reply itself is not
        // used.
        final Request replyRequest = requestBuilder.buildInviteReplyRequest(replyCode, userId, inviteId)
                .setOwnerId(String.valueOf(loggedInId))
                .setLocation(locManager.getLocation());
        // Emits the inviteId argument whatever the response contains.
        return restApi.sendJson(replyRequest).map(jsonObject -> {
            return inviteId;
        });
    }


    @Override
    public final Observable<Boolean> createInvite(final String activity, final String company,
            final String userIds, final long time, final String note, final String comment, final int minAge, final int maxAge) {

        Long loggedInId = Long.parseLong(authenticator.getAccountData(OBJECT_ID));
        // Every invite detail, including the age range and time, goes into a single request.
        final Request inviteRequest = requestBuilder.buildInviteRequest(activity, company, userIds, time, note, comment, minAge,
                maxAge)
                .setOwnerId(String.valueOf(loggedInId))
                .setLocation(locManager.getLocation());

        // Emits true for any reply that sendJson delivers.
        return restApi.sendJson(inviteRequest).map(jsonObject -> true);
    }

    /**
     * The first four collaborators are package-visible and final. Only gcmManager is private, and
     * it is used only by login and register.
     */
    final RestApi restApi;
    final RequestBuilder requestBuilder;
    final Authenticator authenticator;
    final LocManager locManager;
    private final GoogleCloudMessagingManager gcmManager;
}
