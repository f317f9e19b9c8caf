package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.models.ChatModel;
import com.fenraria.huho.domain.models.MessageModel;
import com.fenraria.huho.domain.repository.Repository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;

/**
 * Not a UseCase: the caller passes both schedulers on every call instead of having executors
 * injected.
 */
public class PutMessageInDb {
    private final Repository repository;

    private Subscription subscription;

    @Inject
    public PutMessageInDb(Repository repository) {
        this.repository = repository;
    }

    /**
     * Each call replaces the stored subscription, so a subscription from an earlier call is no
     * longer held by this object.
     */
    public final void subscribe(Scheduler threadExecutor, Scheduler postExecutionThread, Subscriber subscriber, MessageModel message, ChatModel chatModel) {
        // work runs on the first scheduler, results are delivered on the second
        Observable observable = repository.putMessage(message, chatModel)
                .subscribeOn(threadExecutor)
                .observeOn(postExecutionThread);
        subscription = observable.subscribe(subscriber);
    }
}
