/*
 * Implements the database API on one StorIO SQLite instance built over DbHelper, with type
 * mappings for chat, profile and message entities. Reads build a Query or RawQuery against the
 * chats, profiles or messages table and return StorIO's Rx observables. Writes wrap a prepared
 * StorIO operation in a blocking on-subscribe that runs on the io scheduler. Every method uses the
 * storIO field set in the constructor.
 */
package com.fenraria.huho.data.datasource.database;

import android.content.Context;

import com.fenraria.huho.data.entity.ChatEntity;
import com.fenraria.huho.data.entity.ChatEntitySQLiteTypeMapping;
import com.fenraria.huho.data.entity.MessageEntity;
import com.fenraria.huho.data.entity.MessageEntitySQLiteTypeMapping;
import com.fenraria.huho.data.entity.ProfileEntity;
import com.fenraria.huho.data.entity.ProfileEntitySQLiteTypeMapping;
import com.pushtorefresh.storio.internal.Checks;
import com.pushtorefresh.storio.internal.Environment;
import com.pushtorefresh.storio.operations.internal.OnSubscribeExecuteAsBlocking;
import com.pushtorefresh.storio.sqlite.StorIOSQLite;
import com.pushtorefresh.storio.sqlite.impl.DefaultStorIOSQLite;
import com.pushtorefresh.storio.sqlite.operations.delete.PreparedDelete;
import com.pushtorefresh.storio.sqlite.operations.delete.PreparedDeleteObject;
import com.pushtorefresh.storio.sqlite.operations.execute.PreparedExecuteSQL;
import com.pushtorefresh.storio.sqlite.operations.get.PreparedGetListOfObjects;
import com.pushtorefresh.storio.sqlite.operations.get.PreparedGetObject;
import com.pushtorefresh.storio.sqlite.operations.put.PreparedPut;
import com.pushtorefresh.storio.sqlite.operations.put.PreparedPutCollectionOfObjects;
import com.pushtorefresh.storio.sqlite.operations.put.PreparedPutObject;
import com.pushtorefresh.storio.sqlite.operations.put.PutResult;
import com.pushtorefresh.storio.sqlite.operations.put.PutResults;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.pushtorefresh.storio.sqlite.queries.Query;
import com.pushtorefresh.storio.sqlite.queries.RawQuery;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import javax.inject.Singleton;

import rx.Observable;
import rx.internal.operators.OperatorTake;
import rx.schedulers.Schedulers;

@Singleton
public class DatabaseApiImpl implements DatabaseApi {
    /**
     * Built once in the constructor and shared by every operation; the mappings registered there
     * let get, put and delete turn ChatEntity, ProfileEntity and MessageEntity into rows and back.
     */
    StorIOSQLite storIO;

    public DatabaseApiImpl(final Context context) {
        storIO = DefaultStorIOSQLite.builder().sqliteOpenHelper(new DbHelper(context))
                .addTypeMapping(ChatEntity.class, new ChatEntitySQLiteTypeMapping())
                .addTypeMapping(ProfileEntity.class, new ProfileEntitySQLiteTypeMapping())
                .addTypeMapping(MessageEntity.class, new MessageEntitySQLiteTypeMapping())
                .build();
    }

    @Override
    public final Observable<ProfileEntity> getProfile(final long id) {
        PreparedGetObject.Builder<ProfileEntity> builder = storIO.get().object(ProfileEntity.class);
        Query.CompleteBuilder queryBuilder = Query.builder().table("profiles");
        queryBuilder.where("oi = ?");
        // Binds id to the ? placeholder, so only rows whose oi column equals it are selected.
        Query query = queryBuilder.whereArgs(Long.valueOf(id)).build();
        Checks.checkNotNull(query, "Please specify query");
        return builder.withQuery(query)
                .prepare()
                .asRxObservable()
                .map(entity -> {
                    // a missing profile is reported as an error
                    if (entity == null) {
                        // Thrown inside map, it reaches subscribers through onError.
                        throw new RuntimeException();
                    }
                    return entity;
                });
    }

    @Override
    public final Observable<Long> getNextLocalMessageId() {
        PreparedGetObject.Builder<MessageEntity> builder = storIO.get().object(MessageEntity.class);
        // Picks the message with the largest cti in the table; on an empty table no row matches
        // and the getter emits null.
        RawQuery query = RawQuery.builder().query("SELECT * FROM messages WHERE cti = (select max(cti) from messages)").build();
        Checks.checkNotNull(query, "Please specify rawQuery");
        // The result is that row's messageId plus 1000000000000, e.g. 42 gives 1000000000042; a
        // null entity makes map throw a NullPointerException, and onErrorResumeNext then emits
        // 1000000000000 instead.
        return builder.withQuery(query)
                .prepare()
                .asRxObservable()
                .map(entity -> entity.messageId + 1000000000000L)
                .onErrorResumeNext(error -> Observable.create(subscriber -> subscriber.onNext(1000000000000L)));
    }

    @Override
    public final Observable<List<ChatEntity>> getChats() {
        PreparedGetListOfObjects.Builder<ChatEntity> builder = storIO.get().listOfObjects(ChatEntity.class);
        Query.CompleteBuilder queryBuilder = Query.builder().table("chats");
        // Sorts by column t, descending.
        queryBuilder.orderBy("t desc");
        return builder.withQuery(queryBuilder.build())
                .prepare()
                .asRxObservable();
    }

    @Override
    public final Observable<List<MessageEntity>> getMessages(final long chatId, final long before) {
        PreparedGetListOfObjects.Builder<MessageEntity> builder = storIO.get().listOfObjects(MessageEntity.class);
        Query.CompleteBuilder queryBuilder = Query.builder().table("messages");
        // A before of 0 means no cutoff; otherwise it is added as a literal bound, e.g. chatId 7
        // and before 500 give "cid = ? AND cti < 500", with 7 bound to the placeholder.
        queryBuilder.where((before == 0)
                ? "cid = ?"
                : ("cid = ? AND " + "cti < " + before));
        Query.CompleteBuilder orderedBuilder = queryBuilder.whereArgs(Long.valueOf(chatId));
        // Largest cti first; passing the smallest cti of an earlier result as before returns the
        // rows below it.
        orderedBuilder.orderBy("cti desc");
        return builder.withQuery(orderedBuilder.build())
                .prepare()
                .asRxObservable();
    }

    @Override
    public final Observable<MessageEntity> updateMessage(final MessageEntity from, final MessageEntity to) {
        PreparedExecuteSQL.Builder builder = new PreparedExecuteSQL.Builder(storIO);
        // Finds the row whose cti equals from.messageId and sets its cti to to.messageId and its
        // ms to to.messageStatus, with the values written into the SQL as literals.
        RawQuery.CompleteBuilder queryBuilder = RawQuery.builder().query("UPDATE messages SET cti = " + to.messageId + ", ms = "
                + to.messageStatus + " WHERE cti = " + from.messageId);
        String[] tables = {"messages"};
        // Marking messages as affected makes StorIO notify observers of that table once the
        // statement runs.
        queryBuilder.affectsTables(tables);
        RawQuery query = queryBuilder.build();
        Checks.checkNotNull(query, "Please set query object");
        PreparedExecuteSQL.CompleteBuilder completeBuilder = builder.withQuery(query);
        PreparedExecuteSQL executeSql = completeBuilder.prepare();
        Environment.throwExceptionIfRxJavaIsNotAvailable("asRxObservable()");
        // Runs the blocking statement on the io scheduler when subscribed, keeps at most one
        // emission and replaces the result with to, so subscribers receive the updated message.
        return Observable.create(OnSubscribeExecuteAsBlocking.newInstance(executeSql))
                .subscribeOn(Schedulers.io())
                .lift(new OperatorTake<>(1))
                .map(rows -> to);
    }

    @Override
    public final <T> Observable<T> delete(final T obj) {
        PreparedDelete.Builder builder = storIO.delete();
        PreparedDeleteObject.Builder<T> objectBuilder = builder.object(obj);
        PreparedDeleteObject deleteObject = objectBuilder.prepare();
        Environment.throwExceptionIfRxJavaIsNotAvailable("asRxObservable()");
        // The object is deleted through its registered mapping, and the object itself is emitted
        // in place of the delete result.
        return Observable.create(OnSubscribeExecuteAsBlocking.newInstance(deleteObject))
                .subscribeOn(Schedulers.io())
                .map(rows -> obj);
    }

    @Override
    public final <T> Observable<PutResult> put(final T obj) {
        PreparedPut.Builder builder = storIO.put();
        PreparedPutObject.Builder<T> objectBuilder = builder.object(obj);
        PreparedPutObject putObject = objectBuilder.prepare();
        Environment.throwExceptionIfRxJavaIsNotAvailable("asRxObservable()");
        // Emits the PutResult for inserting or updating obj.
        return Observable.create(OnSubscribeExecuteAsBlocking.newInstance(putObject))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public final <T> Observable<PutResults<T>> putAll(final List<T> list) {
        PreparedPut.Builder builder = storIO.put();
        // All objects go through one prepared collection put, and PutResults carries a result for
        // each object.
        PreparedPutCollectionOfObjects.Builder<T> collectionBuilder = builder.objects(list);
        PreparedPutCollectionOfObjects putObjects = collectionBuilder.prepare();
        Environment.throwExceptionIfRxJavaIsNotAvailable("asRxObservable()");
        return Observable.create(OnSubscribeExecuteAsBlocking.newInstance(putObjects))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public final Observable<Boolean> clearAll() {
        PreparedDelete.Builder builder = storIO.delete();
        // Clears chats, then profiles, then messages; each flatMap starts the next delete only
        // after the previous one emits, and true follows the messages delete.
        return builder.byQuery(DeleteQuery.builder().table("chats").build())
                .prepare()
                .asRxObservable()
                .flatMap(rows -> {
                    PreparedDelete.Builder profilesDelete = storIO.delete();
                    return profilesDelete.byQuery(DeleteQuery.builder().table("profiles").build())
                            .prepare()
                            .asRxObservable();
                })
                .flatMap(rows -> {
                    PreparedDelete.Builder messagesDelete = storIO.delete();
                    return messagesDelete.byQuery(DeleteQuery.builder().table("messages").build())
                            .prepare()
                            .asRxObservable();
                })
                .map(rows -> true);
    }
}
