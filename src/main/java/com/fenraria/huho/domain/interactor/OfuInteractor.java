package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import javax.inject.Inject;

import rx.Observable;

public class OfuInteractor extends UseCase {
  private final Repository repository;
  private String fieldCode;
  private String value;

  @Inject
  public OfuInteractor(final Repository repository,
                       final ThreadExecutor executor,
                       final PostExecutionThread thread) {
    super(executor, thread);
    this.repository = repository;
  }

  /**
   * Both values are stored as given and passed to the repository in the same order, fieldCode
   * then value. Left unset, both are null when createObservable runs.
   */
  public final OfuInteractor setParameters(String fieldCode, String value) {
    this.fieldCode = fieldCode;
    this.value = value;
    return this;
  }

  @Override
  protected final Observable createObservable() {
    return repository.updateProfileField(fieldCode, value);
  }
}
