package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import javax.inject.Inject;

import rx.Observable;

public class InviteListInteractor extends UseCase {
  private final Repository repository;
  private long sourceId;
  private String inviteType;
  private String page;

  @Inject
  public InviteListInteractor(final Repository repository,
                              final ThreadExecutor executor,
                              final PostExecutionThread thread) {
    super(executor, thread);
    this.repository = repository;
  }

  /**
   * The repository takes type, page, then sourceId. Type and page are both strings, so swapping
   * them compiles without error.
   */
  public final InviteListInteractor setParameters(long sourceId,
                                                  String inviteType,
                                                  String page) {
    this.sourceId = sourceId;
    this.inviteType = inviteType;
    this.page = page;
    return this;
  }

  /**
   * Unset fields reach the repository as a sourceId of 0 and null strings.
   */
  @Override
  protected final Observable createObservable() {
    return repository.getInvites(inviteType, page, sourceId);
  }
}
