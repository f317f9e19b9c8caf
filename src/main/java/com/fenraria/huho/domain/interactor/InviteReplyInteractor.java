package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import javax.inject.Inject;

import rx.Observable;

public class InviteReplyInteractor extends UseCase {
  private final Repository repository;
  private String replyCode;
  private long userId;
  private long inviteId;

  @Inject
  public InviteReplyInteractor(final Repository repository,
                               final ThreadExecutor executor,
                               final PostExecutionThread thread) {
    super(executor, thread);
    this.repository = repository;
  }

  /**
   * The order of assignment here has no effect. The repository reads all three fields at
   * execution, in setter order: code, userId, inviteId.
   */
  public final InviteReplyInteractor setParameters(String replyCode, long userId, long inviteId) {
    this.userId = userId;
    this.replyCode = replyCode;
    this.inviteId = inviteId;
    return this;
  }

  /**
   * If setParameters was never called, the code is null and both ids are 0.
   */
  @Override
  protected final Observable createObservable() {
    return repository.replyToInvite(replyCode, userId, inviteId);
  }
}
