/*
 * Connects the domain Repository interface to a cloud data store, a local database and a file
 * cache, mapping entities to domain models on the way out. Most calls are read from the cloud and
 * mapped, while chats and messages are written to the database and then read back from it.
 * getProfile falls back to the database when the cloud call fails. Sending a message first stores
 * it under a local id, then sends it, updates its status in steps and updates the chat row. Cached
 * files are keyed by the chat id followed by the message id.
 */
package com.fenraria.huho.data.repository;

import com.fenraria.huho.data.datasource.database.DatabaseApi;
import com.fenraria.huho.data.datasource.database.DatabaseApiImpl;
import com.fenraria.huho.data.datasource.filecache.FileManager;
import com.fenraria.huho.data.entity.ChatEntity;
import com.fenraria.huho.data.entity.MessageEntity;
import com.fenraria.huho.data.mapper.data.AccountEntityDataMapper;
import com.fenraria.huho.data.mapper.data.ChatEntityDataMapper;
import com.fenraria.huho.data.mapper.data.InviteEntityDataMapper;
import com.fenraria.huho.data.mapper.data.MessageEntityDataMapper;
import com.fenraria.huho.data.mapper.data.PostListEntityDataMapper;
import com.fenraria.huho.data.mapper.data.ProfileEntityDataMapper;
import com.fenraria.huho.domain.models.AccountModel;
import com.fenraria.huho.domain.models.ChatModel;
import com.fenraria.huho.domain.models.InviteModel;
import com.fenraria.huho.domain.models.MessageModel;
import com.fenraria.huho.domain.models.PostItemModel;
import com.fenraria.huho.domain.models.ProfileModel;
import com.fenraria.huho.domain.repository.Repository;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URI;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * With javax.inject Singleton scope, one instance per injector is reused, so its database and file
 * manager are shared by every caller of that injector.
 */
@Singleton
public class RepositoryImpl implements Repository {

    final DatabaseApi databaseApi;
    final FileManager fileManager;

    private final DataStoreFactory dataStoreFactory;

    @Inject
    public RepositoryImpl(DataStoreFactory dataStoreFactory) {
        this.dataStoreFactory = dataStoreFactory;
        // Built directly from the factory's context field instead of being injected, so that
        // context must already be set when the factory reaches this constructor.
        this.databaseApi = new DatabaseApiImpl(dataStoreFactory.context);
        // Only logout uses this field; openImageStream and sendMessageWithAttachment ask the
        // factory for a FileManager of their own.
        this.fileManager = dataStoreFactory.createFileManager();
    }

    @Override
    public final Observable<AccountModel> login(String username, String password) {
        // Each cloud call asks the factory for a cloud store, and the account is only mapped, not
        // stored locally.
        return dataStoreFactory.createCloudDataStore().login(username, password)
                .map(value -> AccountEntityDataMapper.toModel(value));
    }

    @Override
    public final Observable<AccountModel> register(String username, String password, String nickname, String email) {
        return dataStoreFactory.createCloudDataStore().register(username, password, nickname, email)
                .map(value -> AccountEntityDataMapper.toModel(value));
    }

    @Override
    public final Observable<Boolean> updateProfileField(String fieldCode, String value) {
        // Passes the cloud result through unchanged, with no local copy.
        return dataStoreFactory.createCloudDataStore().updateProfileField(fieldCode, value);
    }

    @Override
    public final Observable<String> uploadAvatar(URI uri) {
        return dataStoreFactory.createCloudDataStore().uploadAvatar(uri);
    }

    @Override
    public final Observable<Boolean> logout() {
        // Logging out also clears the file cache and then the database through clearAll.
        return dataStoreFactory.createCloudDataStore().logout()
                .flatMap(__ -> fileManager.clearCache())
                .flatMap(__ -> databaseApi.clearAll());
    }

    @Override
    public final Observable<ProfileModel> getProfile(long userId) {
        // On an error from the cloud fetch or from the database write, the profile is read from
        // the database instead, so callers get the last stored copy when offline.
        return dataStoreFactory.createCloudDataStore().getProfile(userId)
                .flatMap(entity -> {
                    // The put result is dropped and the fetched entity goes on, so the mapper
                    // always sees the cloud entity.
                    return databaseApi.put(entity).map(__ -> entity);
                })
                .map(value -> ProfileEntityDataMapper.toModel(value))
                .onErrorResumeNext(databaseApi.getProfile(userId)
                        .map(value -> ProfileEntityDataMapper.toModel(value)));
    }

    @Override
    public final Observable<List<ProfileModel>> getFreshProfiles(String page, String gender, String minAge, String maxAge) {
        return dataStoreFactory.createCloudDataStore().getFreshProfiles(page, gender, minAge, maxAge)
                .map(value -> ProfileEntityDataMapper.toModels(value));
    }

    @Override
    public final Observable<List<ProfileModel>> getOnlineProfiles(String page, String gender, String minAge, String maxAge) {
        return dataStoreFactory.createCloudDataStore().getOnlineProfiles(page, gender, minAge, maxAge)
                .map(value -> ProfileEntityDataMapper.toModels(value));
    }

    @Override
    public final Observable<List<ProfileModel>> findFriends(String page, String fieldCode, String phoneNumbers) {
        return dataStoreFactory.createCloudDataStore().findFriends(page, fieldCode, phoneNumbers)
                .map(value -> ProfileEntityDataMapper.toModels(value));
    }

    @Override
    public final Observable<List<ProfileModel>> getNearbyProfiles(String page, String gender, String minAge, String maxAge) {
        return dataStoreFactory.createCloudDataStore().getNearbyProfiles(page, gender, minAge, maxAge)
                .map(value -> ProfileEntityDataMapper.toModels(value));
    }

    @Override
    public final Observable<Boolean> refreshChats() {
        // Writes every fetched chat to the database and emits true; getChats reads only the
        // database, so chats appear there only after this has run.
        return dataStoreFactory.createCloudDataStore().getChats()
                .flatMap(databaseApi::putAll)
                .map(__ -> true);
    }

    @Override
    public final Observable<List<ProfileModel>> loadMessageHistory(long chatId, long beforeMessageId) {
        // Pages backwards from beforeMessageId; messages are stored for getMessages to read later,
        // and only the profiles in the chat details are emitted.
        return dataStoreFactory.createCloudDataStore().getChatDetails(chatId, beforeMessageId)
                .flatMap(chatDetails -> {
                    return databaseApi.putAll(chatDetails.messages)
                            .map(__ -> chatDetails);
                })
                .map(chatDetails -> {
                    return ProfileEntityDataMapper.toModels(chatDetails.profiles);
                });
    }

    @Override
    public final Observable<List<ChatModel>> getChats() {
        // Database only; no cloud call is made here.
        return databaseApi.getChats()
                .map(value -> ChatEntityDataMapper.toModels(value));
    }

    @Override
    public final Observable<List<MessageModel>> getMessages(long chatId, long beforeMessageId) {
        return databaseApi.getMessages(chatId, beforeMessageId)
                .map(value -> MessageEntityDataMapper.toModels(value));
    }

    @Override
    public final Observable<List<PostItemModel>> getPosts(String postType, String page, long userId) {
        return dataStoreFactory.createCloudDataStore().getPosts(postType, page, userId)
                .map(value -> PostListEntityDataMapper.toModels(value));
    }

    @Override
    public final Observable<List<InviteModel>> getInvites(String inviteType, String page, long sourceId) {
        return dataStoreFactory.createCloudDataStore().getInvites(inviteType, page, sourceId)
                .map(value -> InviteEntityDataMapper.toModels(value));
    }

    @Override
    public final Observable<MessageModel> sendMessageToChat(MessageModel message, ChatModel chat) {
        // The store is taken once so every step of this send uses the same one.
        final CloudDataStore cloudDataStore = dataStoreFactory.createCloudDataStore();
        // Captured and changed by the lambdas below; the error handler and the final emit both
        // refer to this same object.
        MessageEntity messageEntity = MessageEntityDataMapper.toEntity(message);
        final ChatEntity chatEntity = ChatEntityDataMapper.toEntity(chat);
        return databaseApi.getNextLocalMessageId()
                .map(value -> {
                    // The local message id is taken from the highest message id in the database.
                    messageEntity.messageId = value;
                    return messageEntity;
                })
                .flatMap(entity -> {
                    // The message is written locally before the network call, so it exists in the
                    // database even if sending fails.
                    return databaseApi.put(entity).map(__ -> entity);
                })
                .flatMap(entity -> {
                    // On failure the status becomes 1, the record is updated, and the original
                    // error is re-emitted, so every later step is skipped.
                    return cloudDataStore.sendMessage(entity.chatId, entity.text)
                            .onErrorResumeNext(t -> {
                                // store the failed state locally, then pass the error on
                                messageEntity.messageStatus = 1;
                                return databaseApi.updateMessage(messageEntity, messageEntity)
                                        .flatMap(___ -> Observable.error(t));
                            });
                })
                .flatMap(value -> databaseApi.updateMessage(messageEntity, value))
                .flatMap(entity -> {
                    // Waits one second before the status is set to 3.
                    return Observable.timer(1000, TimeUnit.MILLISECONDS).map(__ -> entity);
                })
                .flatMap(entity -> {
                    // Changes the entity returned by the previous update, not messageEntity.
                    entity.messageStatus = 3;
                    return databaseApi.updateMessage(entity, entity);
                })
                .flatMap(entity -> {
                    // The chat summary is copied from the final message entity so the chat list
                    // shows this message as its latest.
                    chatEntity.lastMessageId = entity.messageId;
                    chatEntity.lastSenderId = entity.userId;
                    chatEntity.timestamp = entity.timestamp;
                    chatEntity.text = entity.text;
                    // Emits messageEntity, the object built from the input model with the local
                    // id, not the entity returned by the later updates.
                    return databaseApi.put(chatEntity).map(__ -> messageEntity);
                })
                .map(value -> MessageEntityDataMapper.toModel(value));
    }

    @Override
    public final Observable<MessageModel> deleteMessage(MessageModel messageModel) {
        // The emitted model is mapped from whatever delete returns.
        return databaseApi.delete(MessageEntityDataMapper.toEntity(messageModel))
                .map(value -> MessageEntityDataMapper.toModel(value));
    }

    @Override
    public final Observable<Boolean> putMessage(MessageModel messageModel, ChatModel chatModel) {
        // The chat is written only after the message write emits, and the result is always true on
        // success.
        return databaseApi.put(MessageEntityDataMapper.toEntity(messageModel))
                .flatMap(__ -> databaseApi.put(ChatEntityDataMapper.toEntity(chatModel)))
                .map(__ -> true);
    }

    @Override
    public final Observable<Long> addConversation(String memberIds) {
        // The new id comes from the cloud; nothing is stored locally here.
        return dataStoreFactory.createCloudDataStore().addConversation(memberIds);
    }

    @Override
    public final InputStream openImageStream(long chatId, long messageId) {
        // The cache key is the chat id followed by the message id as decimal text: chat 12 and
        // message 5 give the key "125".
        final FileManager fileManager = dataStoreFactory.createFileManager();
        // served from the file cache; downloaded and cached on first access
        if (fileManager.fileExists(chatId + String.valueOf(messageId))) {
            return fileManager.openFile(chatId + String.valueOf(messageId));
        } else {
            // The download is written to the cache and then reopened, so the caller always reads
            // the cached copy, never the network stream.
            final InputStream inputStream = dataStoreFactory.createCloudDataStore()
                    .openFileStream(chatId, messageId);
            fileManager.writeFile(chatId + String.valueOf(messageId), inputStream);
            return fileManager.openFile(chatId + String.valueOf(messageId));
        }
    }

    @Override
    public final Observable<MessageModel> sendMessageWithAttachment(MessageModel message, ChatModel chat, URI media) {
        // As in sendMessageToChat, one cloud store and one file manager serve the whole chain.
        final CloudDataStore cloudDataStore = dataStoreFactory.createCloudDataStore();
        final FileManager fileManager = dataStoreFactory.createFileManager();
        MessageEntity messageEntity = MessageEntityDataMapper.toEntity(message);
        final ChatEntity chatEntity = ChatEntityDataMapper.toEntity(chat);
        return databaseApi.getNextLocalMessageId()
                .map(value -> {
                    messageEntity.messageId = value;
                    return messageEntity;
                })
                .map(value -> storeAttachment(media, fileManager, value))
                .flatMap(entity -> {
                    // The attachment is already cached under the local key by storeAttachment,
                    // which runs inside the map before this database write.
                    return databaseApi.put(entity).map(__ -> MessageEntityDataMapper.toModel(entity));
                })
                .flatMap(value -> {
                    // The model passed in is ignored; the upload uses the chat id of messageEntity
                    // and the original media URI.
                    return cloudDataStore.sendAttachment(messageEntity.chatId, media)
                            .onErrorResumeNext(t -> {
                                // store the failed state locally, then pass the error on
                                messageEntity.messageStatus = 1;
                                return databaseApi.updateMessage(messageEntity, messageEntity)
                                        .flatMap(___ -> Observable.error(t));
                            });
                })
                .flatMap(entity -> {
                    // move the cached attachment to the key of the sent message
                    fileManager.renameFile(messageEntity.chatId + String.valueOf(messageEntity.messageId),
                            entity.chatId + String.valueOf(entity.messageId));
                    // Status 2 is set on the entity returned by the upload before it replaces the
                    // local record.
                    entity.messageStatus = 2;
                    return databaseApi.updateMessage(messageEntity, entity);
                })
                .flatMap(entity -> {
                    // A one-second delay separates status 2 from status 3, as in
                    // sendMessageToChat.
                    return Observable.timer(1000, TimeUnit.MILLISECONDS).map(__ -> entity);
                })
                .flatMap(entity -> {
                    entity.messageStatus = 3;
                    return databaseApi.updateMessage(entity, entity);
                })
                .flatMap(entity -> {
                    // The chat row gets the latest message fields before it is stored; the emitted
                    // value is again messageEntity.
                    chatEntity.lastMessageId = entity.messageId;
                    chatEntity.lastSenderId = entity.userId;
                    chatEntity.timestamp = entity.timestamp;
                    chatEntity.text = entity.text;
                    return databaseApi.put(chatEntity).map(__ -> messageEntity);
                })
                .map(value -> MessageEntityDataMapper.toModel(value));
    }

    // Copies the picked file into the file cache under the message's key.
    private static MessageEntity storeAttachment(URI media, FileManager fileManager, MessageEntity messageEntity) {
        try {
            // new File(URI) accepts only an absolute file URI; for any other URI it throws
            // IllegalArgumentException, which surfaces as an error of the calling Observable.
            InputStream fileInputStream = new FileInputStream(new File(media));
            fileManager.writeFile(messageEntity.chatId + String.valueOf(messageEntity.messageId), fileInputStream);
        } catch (FileNotFoundException e) {
            // A missing file only prints a stack trace; the entity is still returned, so the
            // message is stored and sent with no cached copy.
            e.printStackTrace();
        }
        return messageEntity;
    }

    @Override
    public final Observable<ProfileModel> getShakeProfile(String page, String gender, String minAge, String maxAge) {
        // A single profile is emitted and mapped; no database write takes place.
        return dataStoreFactory.createCloudDataStore().getShakeProfile(page, gender, minAge, maxAge)
                .map(value -> ProfileEntityDataMapper.toModel(value));
    }

    @Override
    public final Observable<List<ProfileModel>> findProfiles(String searchText) {
        // The search text goes to the cloud store as given.
        return dataStoreFactory.createCloudDataStore().findProfiles(searchText)
                .map(value -> ProfileEntityDataMapper.toModels(value));
    }

    @Override
    public final Observable<Long> addPost(long targetId, String postType, String text) {
        // Emits the id returned by the cloud store.
        return dataStoreFactory.createCloudDataStore().addPost(targetId, postType, text);
    }

    @Override
    public final Observable<Long> deletePost(long postId) {
        // Emits whatever long the cloud store returns for the deletion.
        return dataStoreFactory.createCloudDataStore().deletePost(postId);
    }

    @Override
    public final Observable<Long> replyToInvite(String replyCode, long userId, long inviteId) {
        // The reply code is passed through as given.
        return dataStoreFactory.createCloudDataStore().replyToInvite(replyCode, userId, inviteId);
    }

    @Override
    public final Observable<Boolean> createInvite(String activity, String company, String userIds, long time,
            String note, String comment, int minAge, int maxAge) {
        // All invite fields go straight to the cloud store; the Boolean result is not stored
        // locally.
        return dataStoreFactory.createCloudDataStore()
                .createInvite(activity, company, userIds, time, note, comment, minAge, maxAge);
    }
}
