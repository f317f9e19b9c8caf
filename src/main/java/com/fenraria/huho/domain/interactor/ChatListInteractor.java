/*
 * Fetches the chat list from the repository without the UseCase base: the caller passes both
 * schedulers to subscribe, the request runs on the first and results arrive on the second.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.repository.Repository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;

/**
 * Use case that gets the list of chats on the given schedulers.
 */
public class ChatListInteractor {

  private final Repository repository;

  private Subscription subscription;

  @Inject public ChatListInteractor(Repository repository) {
    this.repository = repository;
  }

  public final void subscribe(Scheduler threadExecutor, Scheduler postExecutionThread, Subscriber subscriber) {

    Observable observable = repository.getChats()
        .subscribeOn(threadExecutor)
        .observeOn(postExecutionThread);

    // Kept so unsubscribe can cancel this request.
    subscription = observable.subscribe(subscriber);

  }

  /**
   * subscribe must run first; the subscription field is null until then.
   */
  public final void unsubscribe() {
    if (!subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
  }
}
