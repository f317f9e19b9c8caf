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
import com.pushtorefresh.storio.sqlite.impl.DefaultStorIOSQLite$Builder;
import com.pushtorefresh.storio.sqlite.operations.delete.PreparedDelete$Builder;
import com.pushtorefresh.storio.sqlite.operations.delete.PreparedDeleteObject;
import com.pushtorefresh.storio.sqlite.operations.delete.PreparedDeleteObject$Builder;
import com.pushtorefresh.storio.sqlite.operations.execute.PreparedExecuteSQL;
import com.pushtorefresh.storio.sqlite.operations.execute.PreparedExecuteSQL$Builder;
import com.pushtorefresh.storio.sqlite.operations.execute.PreparedExecuteSQL$CompleteBuilder;
import com.pushtorefresh.storio.sqlite.operations.get.PreparedGetListOfObjects$Builder;
import com.pushtorefresh.storio.sqlite.operations.get.PreparedGetObject$Builder;
import com.pushtorefresh.storio.sqlite.operations.get.PreparedGetObject$CompleteBuilder;
import com.pushtorefresh.storio.sqlite.operations.put.PreparedPut$Builder;
import com.pushtorefresh.storio.sqlite.operations.put.PreparedPutCollectionOfObjects;
import com.pushtorefresh.storio.sqlite.operations.put.PreparedPutCollectionOfObjects$Builder;
import com.pushtorefresh.storio.sqlite.operations.put.PreparedPutObject;
import com.pushtorefresh.storio.sqlite.operations.put.PreparedPutObject$Builder;
import com.pushtorefresh.storio.sqlite.operations.put.PutResult;
import com.pushtorefresh.storio.sqlite.operations.put.PutResults;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery$Builder;
import com.pushtorefresh.storio.sqlite.queries.Query;
import com.pushtorefresh.storio.sqlite.queries.Query$Builder;
import com.pushtorefresh.storio.sqlite.queries.Query$CompleteBuilder;
import com.pushtorefresh.storio.sqlite.queries.RawQuery;
import com.pushtorefresh.storio.sqlite.queries.RawQuery$Builder;
import com.pushtorefresh.storio.sqlite.queries.RawQuery$CompleteBuilder;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.internal.operators.OperatorTake;
import rx.schedulers.Schedulers;

/**
 * Single StorIO-backed store for the chats, profiles and messages tables.
 */
@Singleton
public class DatabaseApiImpl implements DatabaseApi {
    StorIOSQLite storIO;

    /**
     * Only these three entity classes get type mappings, so the generic put, putAll and delete
     * methods work just for objects of these classes.
     */
    public DatabaseApiImpl(final Context context) {
        DefaultStorIOSQLite.e();
        storIO = DefaultStorIOSQLite$Builder.a(new DbHelper(context))
                .a(ChatEntity.class, new ChatEntitySQLiteTypeMapping())
                .a(ProfileEntity.class, new ProfileEntitySQLiteTypeMapping())
                .a(MessageEntity.class, new MessageEntitySQLiteTypeMapping())
                .a();
    }

    @Override
    public final Observable<ProfileEntity> getProfile(final long id) {
        PreparedGetObject$Builder builder = storIO.a().b(ProfileEntity.class);
        Query.a();
        Query$CompleteBuilder queryBuilder = Query$Builder.a("profiles");
        // The id is bound as a query argument rather than concatenated into the SQL.
        queryBuilder.a = "oi = ?";
        Query query = queryBuilder.a(Long.valueOf(id)).a();
        Checks.a(query, "Please specify query");
        return new PreparedGetObject$CompleteBuilder<>(builder.a, builder.b, query)
                .a()
                .b()
                .a(entity -> {
                    // a missing profile is reported as an error
                    if (entity == null) {
                        throw new RuntimeException();
                    }
                    return entity;
                });
    }

    @Override
    public final Observable<Long> getLatestMessageTime() {
        PreparedGetObject$Builder builder = storIO.a().b(MessageEntity.class);
        RawQuery.a();
        // Picks the message row whose cti is the largest; the updateMessage query shows that cti
        // holds the message id.
        RawQuery query = RawQuery$Builder.a("SELECT * FROM messages WHERE cti = (select max(cti) from messages)").a();
        Checks.a(query, "Please specify rawQuery");
        // The emitted value is the id plus 1000000000000, so message id 42 gives 1000000000042.
        // The fallback emits the bare 1000000000000, the same value a message with id 0 would
        // give.
        return new PreparedGetObject$CompleteBuilder<>(builder.a, builder.b, query)
                .a()
                .b()
                .a(entity -> ((MessageEntity) entity).messageId + 1000000000000L)
                .b(entity -> Observable.a(subscriber -> ((Subscriber) subscriber).a(1000000000000L)));
    }

    @Override
    public final Observable<List<ChatEntity>> getChats() {
        PreparedGetListOfObjects$Builder builder = storIO.a().a(ChatEntity.class);
        Query.a();
        Query$CompleteBuilder queryBuilder = Query$Builder.a("chats");
        // Chats are listed by t in descending order.
        queryBuilder.b = "t desc";
        return builder.a(queryBuilder.a())
                .a()
                .b();
    }

    @Override
    public final Observable<List<MessageEntity>> getMessages(final long chatId, final long before) {
        PreparedGetListOfObjects$Builder builder = storIO.a().a(MessageEntity.class);
        Query.a();
        Query$CompleteBuilder queryBuilder = Query$Builder.a("messages");
        // A before of 0 returns every message in the chat. Otherwise only rows with cti strictly
        // below it are returned, so before = 500 yields cti 499 and lower, newest first.
        queryBuilder.a = (before == 0)
                ? "cid = ?"
                : ("cid = ? AND " + "cti < " + before);
        // Only chatId is a bound argument; before is a long and is appended to the SQL text.
        Query$CompleteBuilder orderedBuilder = queryBuilder.a(Long.valueOf(chatId));
        orderedBuilder.b = "cti desc";
        return builder.a(orderedBuilder.a())
                .a()
                .b();
    }

    @Override
    public final Observable<MessageEntity> updateMessage(final MessageEntity from, final MessageEntity to) {
        PreparedExecuteSQL$Builder builder = new PreparedExecuteSQL$Builder(storIO);
        RawQuery.a();
        // Moves the row keyed by from.messageId to to.messageId and sets its status, all in one
        // statement.
        RawQuery$CompleteBuilder queryBuilder = RawQuery$Builder.a("UPDATE messages SET cti = " + to.messageId + ", ms = "
                + to.messageStatus + " WHERE cti = " + from.messageId);
        // Declaring messages as the affected table lets StorIO notify observers of that table
        // after this raw SQL runs.
        String[] tables = {"messages"};
        if (queryBuilder.a == null) {
            queryBuilder.a = new HashSet<>(1);
        } else {
            queryBuilder.a.clear();
        }
        Collections.addAll(queryBuilder.a, tables);
        RawQuery query = queryBuilder.a();
        Checks.a(query, "Please set query object");
        PreparedExecuteSQL$CompleteBuilder completeBuilder = new PreparedExecuteSQL$CompleteBuilder(builder.a, query);
        PreparedExecuteSQL executeSql = new PreparedExecuteSQL(completeBuilder.a, completeBuilder.b);
        Environment.a("asRxObservable()");
        // The execute result is discarded, and the observable emits the passed-in entity.
        return Observable.a(OnSubscribeExecuteAsBlocking.a(executeSql))
                .b(Schedulers.b())
                .a(new OperatorTake())
                .a(rows -> to);
    }

    @Override
    public final <T> Observable<T> delete(final T obj) {
        PreparedDelete$Builder builder = storIO.c();
        PreparedDeleteObject$Builder objectBuilder = new PreparedDeleteObject$Builder<>(builder.a, obj);
        PreparedDeleteObject deleteObject = new PreparedDeleteObject<>(objectBuilder.a, objectBuilder.b, objectBuilder.c);
        Environment.a("asRxObservable()");
        // Emits the deleted object itself, not the delete result.
        return Observable.a(OnSubscribeExecuteAsBlocking.a(deleteObject))
                .b(Schedulers.b())
                .a(rows -> obj);
    }

    @Override
    public final <T> Observable<PutResult> put(final T obj) {
        PreparedPut$Builder builder = storIO.b();
        PreparedPutObject$Builder objectBuilder = new PreparedPutObject$Builder<>(builder.a, obj);
        PreparedPutObject putObject = new PreparedPutObject<>(objectBuilder.a, objectBuilder.b, objectBuilder.c);
        Environment.a("asRxObservable()");
        return Observable.a(OnSubscribeExecuteAsBlocking.a(putObject))
                .b(Schedulers.b());
    }

    @Override
    public final <T> Observable<PutResults<T>> putAll(final List<T> list) {
        PreparedPut$Builder builder = storIO.b();
        PreparedPutCollectionOfObjects$Builder collectionBuilder = new PreparedPutCollectionOfObjects$Builder<>(builder.a, list);
        PreparedPutCollectionOfObjects putObjects = new PreparedPutCollectionOfObjects<>(collectionBuilder.a, collectionBuilder.b,
                collectionBuilder.c, collectionBuilder.d);
        Environment.a("asRxObservable()");
        return Observable.a(OnSubscribeExecuteAsBlocking.a(putObjects))
                .b(Schedulers.b());
    }

    @Override
    public final Observable<Boolean> clearAll() {
        PreparedDelete$Builder builder = storIO.c();
        DeleteQuery.a();
        // Clears chats, then profiles, then messages. Each delete starts only from the previous
        // one's result, so an error stops the later deletes. Row counts are dropped and true is
        // emitted.
        return builder.a(DeleteQuery$Builder.a("chats").a())
                .a()
                .b()
                .c(rows -> {
                    PreparedDelete$Builder profilesDelete = storIO.c();
                    DeleteQuery.a();
                    return profilesDelete.a(DeleteQuery$Builder.a("profiles").a())
                            .a()
                            .b();
                })
                .c(rows -> {
                    PreparedDelete$Builder messagesDelete = storIO.c();
                    DeleteQuery.a();
                    return messagesDelete.a(DeleteQuery$Builder.a("messages").a())
                            .a()
                            .b();
                })
                .a(rows -> true);
    }
}
