package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import javax.inject.Inject;

import rx.Observable;

public class InviteListInteractor extends UseCase {
  private final Repository repository;
  private long timestamp;
  private String searchQuery;
  private String sortOrder;

  @Inject
  public InviteListInteractor(final Repository repository,
                              final ThreadExecutor executor,
                              final PostExecutionThread thread) {
    super(executor, thread);
    this.repository = repository;
  }

  /**
   * The repository takes query, sort, then timestamp. Query and sort are both strings, so swapping
   * them compiles without error.
   */
  public final InviteListInteractor setParameters(long timestamp,
                                                  String searchQuery,
                                                  String sortOrder) {
    this.timestamp = timestamp;
    this.searchQuery = searchQuery;
    this.sortOrder = sortOrder;
    return this;
  }

  /**
   * Unset fields reach the repository as a timestamp of 0 and null strings.
   */
  @Override
  protected final Observable createObservable() {
    return repository.getInvites(searchQuery, sortOrder, timestamp);
  }
}
