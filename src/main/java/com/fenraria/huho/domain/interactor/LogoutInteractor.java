package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Takes no parameters and keeps no state between executions. Its observable comes solely from the
 * repository's logout().
 */
public class LogoutInteractor extends UseCase {
  private final Repository repository;

  @Inject
  public LogoutInteractor(final Repository repository, final ThreadExecutor executor, final PostExecutionThread thread) {
    super(executor, thread);
    this.repository = repository;
  }

  @Override
  public final Observable createObservable() {
    return repository.logout();
  }
}
