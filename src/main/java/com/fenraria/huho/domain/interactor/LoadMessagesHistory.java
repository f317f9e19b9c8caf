/*
 * Loads earlier messages of a chat as a UseCase: setParameters stores a chat id and a message id,
 * and createObservable passes both to the repository's loadMessageHistory.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import javax.inject.Inject;

import rx.Observable;

public class LoadMessagesHistory extends UseCase {
  private final Repository repository;
  private long chatId;
  private long beforeMessageId;

  @Inject
  public LoadMessagesHistory(final Repository repository,
                             final ThreadExecutor executor,
                             final PostExecutionThread thread) {
    super(executor, thread);
    this.repository = repository;
  }

  /**
   * Returns this for chaining; if it is never called, both ids reach the repository as 0.
   */
  public final LoadMessagesHistory setParameters(long chatId, long beforeMessageId) {
    this.chatId = chatId;
    this.beforeMessageId = beforeMessageId;
    return this;
  }

  @Override
  protected final Observable createObservable() {
    return repository.loadMessageHistory(chatId, beforeMessageId);
  }
}
