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

  private String conversationName;

  @Inject public AddConversationInteractor(Repository repository, ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.repository = repository;
  }

  /**
   * The name is only read when createObservable runs, so set it before execution; until then it is
   * null.
   */
  public final AddConversationInteractor setConversationName(String conversationName) {
    this.conversationName = conversationName;
    return this;
  }

  /**
   * Only looks up a user id for the name; nothing is created by this call itself.
   */
  @Override protected final Observable createObservable() {
    return repository.findUserId(conversationName);
  }
}
