/*
 * Registration use case: setParams stores user, passwordHash, name and email in mutable fields,
 * and createObservable passes them to Repository.register, so setParams must come first.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;
import javax.inject.Inject;
import rx.Observable;

public class SignupInteractor extends UseCase {
  private final Repository repository;
  private String user;
  private String passwordHash;
  private String name;
  private String email;

  @Inject
  public SignupInteractor(final Repository repository,
                          final ThreadExecutor executor,
                          final PostExecutionThread thread) {
    super(executor, thread);
    this.repository = repository;
  }

  @Override
  public final Observable createObservable() {
    // The fields are read when the observable is created. Any not yet set go as null, and a later
    // setParams replaces all four together.
    return repository.register(user, passwordHash, name, email);
  }

  public final void setParams(String user, String passwordHash, String name, String email) {
    this.user = user;
    this.passwordHash = passwordHash;
    this.name = name;
    this.email = email;
  }
}
