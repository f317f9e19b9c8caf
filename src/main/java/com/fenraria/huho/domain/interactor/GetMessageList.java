/*
 * Fetches a chat's messages without the UseCase base: setChatId picks the chat, subscribe runs the
 * request on the first given scheduler and delivers results on the second, and the kept
 * subscription lets unsubscribe cancel it.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.repository.Repository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;

/**
 * Use case that gets the list of messages of a chat on the given schedulers.
 */
public class GetMessageList {

  private final Repository repository;

  private Subscription subscription;
  private long chatId;
  private long offset;

  @Inject public GetMessageList(Repository repository) {
    this.repository = repository;
  }

  public final GetMessageList setChatId(long chatId) {
    this.chatId = chatId;
    // Choosing a chat resets the offset, so its messages are requested from position zero.
    offset = 0;
    return this;
  }

  public final void subscribe(Scheduler threadExecutor, Scheduler postExecutionThread, Subscriber subscriber) {

    Observable observable = repository.getMessages(chatId, offset)
        .subscribeOn(threadExecutor)
        .observeOn(postExecutionThread);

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
