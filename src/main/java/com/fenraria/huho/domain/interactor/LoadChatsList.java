/*
 * Refreshes the chat list as a UseCase that takes no parameters; createObservable returns the
 * repository's refreshChats observable on every call.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import javax.inject.Inject;

import rx.Observable;

public class LoadChatsList extends UseCase {
  private final Repository repository;

  @Inject
  public LoadChatsList(final Repository repository,
                       final ThreadExecutor executor,
                       final PostExecutionThread thread) {
    // The executor and thread go only to the UseCase base; this class keeps just the repository.
    super(executor, thread);
    this.repository = repository;
  }

  @Override
  protected final Observable createObservable() {
    return repository.refreshChats();
  }
}
