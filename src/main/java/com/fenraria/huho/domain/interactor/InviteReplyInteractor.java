package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import javax.inject.Inject;

import rx.Observable;

public class InviteReplyInteractor extends UseCase {
  private final Repository repository;
  private String inviteCode;
  private long chatId;
  private long replyId;

  @Inject
  public InviteReplyInteractor(final Repository repository,
                               final ThreadExecutor executor,
                               final PostExecutionThread thread) {
    super(executor, thread);
    this.repository = repository;
  }

  /**
   * The order of assignment here has no effect. The repository reads all three fields at
   * execution, in setter order: code, chatId, replyId.
   */
  public final InviteReplyInteractor setParameters(String inviteCode, long chatId, long replyId) {
    this.chatId = chatId;
    this.inviteCode = inviteCode;
    this.replyId = replyId;
    return this;
  }

  /**
   * If setParameters was never called, the code is null and both ids are 0.
   */
  @Override
  protected final Observable createObservable() {
    return repository.createInvite(inviteCode, chatId, replyId);
  }
}
