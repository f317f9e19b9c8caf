package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import javax.inject.Inject;

import rx.Observable;

/**
 * This class is an implementation of {@link UseCase} that represents a use case for
 * adding a conversation.
 */
public class AddConversationInteractor extends UseCase {

  private final Repository repository;

  private String memberIds;

  @Inject public AddConversationInteractor(Repository repository, ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.repository = repository;
  }

  /**
   * The ids are only read when createObservable runs, so set them before execution; until then
   * they are null.
   */
  public final AddConversationInteractor setMemberIds(String memberIds) {
    this.memberIds = memberIds;
    return this;
  }

  /**
   * Emits the id of the chat with these members.
   */
  @Override protected final Observable createObservable() {
    return repository.addConversation(memberIds);
  }
}
