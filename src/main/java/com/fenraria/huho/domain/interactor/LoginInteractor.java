/*
 * Logs a user in as a UseCase: setCredentials stores a username and password, and createObservable
 * passes them to the repository's login.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import javax.inject.Inject;

import rx.Observable;

public class LoginInteractor extends UseCase {
  private final Repository repository;
  private String username;
  private String password;

  @Inject
  public LoginInteractor(final Repository repository,
                         final ThreadExecutor executor,
                         final PostExecutionThread thread) {
    super(executor, thread);
    this.repository = repository;
  }

  @Override
  public final Observable createObservable() {
    return repository.login(username, password);
  }

  /**
   * Returns void, so it cannot be chained into execution; if it is never called, login receives
   * two nulls.
   */
  public final void setCredentials(String username, String password) {
    this.username = username;
    this.password = password;
  }
}
