/*
 * Base class for the interactors. A subclass supplies createObservable. execute wraps that
 * Observable so the work runs on a scheduler built from the ThreadExecutor and the results arrive
 * on the PostExecutionThread's scheduler. It keeps the returned Subscription so that unsubscribe
 * can cancel the run.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public abstract class UseCase {
    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;
    /**
     * This starts as an empty subscription, so calling unsubscribe before any execute finds a
     * non-null value.
     */
    private Subscription subscription = Subscriptions.empty();

    protected UseCase(ThreadExecutor threadExecutor,
                      PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    @SuppressWarnings("unchecked")
    protected abstract Observable createObservable();

    @SuppressWarnings("unchecked")
    public final void execute(Subscriber useCaseSubscriber) {
        // work runs on the thread executor, results are delivered on the post-execution thread
        Observable observable = this.createObservable().subscribeOn(Schedulers.from(this.threadExecutor))
                .observeOn(this.postExecutionThread.getScheduler());
        // Each execute replaces the stored subscription, so unsubscribe only reaches the most
        // recent run.
        this.subscription = observable.subscribe(useCaseSubscriber);
    }


    public final void unsubscribe() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
