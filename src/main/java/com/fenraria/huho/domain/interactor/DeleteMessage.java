/*
 * Deletes one message through the repository: setMessage stores the target and returns this for
 * chaining, and createObservable passes whatever message was set last to repository.deleteMessage.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.models.MessageModel;
import com.fenraria.huho.domain.repository.Repository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Use case that deletes a message.
 */
public class DeleteMessage extends UseCase {

  private final Repository repository;

  /**
   * Null until setMessage runs; read only when the observable is created.
   */
  private MessageModel message;

  @Inject
  public DeleteMessage(Repository repository, ThreadExecutor threadExecutor,
                PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);

    this.repository = repository;
  }

  public final DeleteMessage setMessage(MessageModel message) {
    this.message = message;

    return this;
  }

  @Override public final Observable createObservable() {
      return repository.deleteMessage(message);
  }
}
