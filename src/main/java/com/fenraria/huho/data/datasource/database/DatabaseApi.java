/*
 * Declares the local database operations as RxJava Observables: reading chats, one profile, a
 * chat's messages and the next local message id, and putting, updating, deleting or clearing
 * stored entities.
 */
package com.fenraria.huho.data.datasource.database;

import com.fenraria.huho.data.entity.ChatEntity;
import com.fenraria.huho.data.entity.MessageEntity;
import com.fenraria.huho.data.entity.ProfileEntity;
import com.pushtorefresh.storio.sqlite.operations.put.PutResult;
import com.pushtorefresh.storio.sqlite.operations.put.PutResults;

import java.util.List;

import rx.Observable;

public interface DatabaseApi {
    Observable<List<ChatEntity>> getChats();

    Observable<ProfileEntity> getProfile(final long id);

    /**
     * In the implementation, a before of 0 returns the whole chat; otherwise it returns only
     * messages whose cti is below it.
     */
    Observable<List<MessageEntity>> getMessages(final long chatId, final long before);

    Observable<MessageEntity> updateMessage(final MessageEntity from, final MessageEntity to);

    <T> Observable<T> delete(final T obj);

    <T> Observable<PutResults<T>> putAll(final List<T> obj);

    Observable<Long> getNextLocalMessageId();

    <T> Observable<PutResult> put(final T obj);

    Observable<Boolean> clearAll();
}
