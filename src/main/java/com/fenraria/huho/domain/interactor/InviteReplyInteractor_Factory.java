/*
 * Supplies InviteReplyInteractor objects for Dagger. create records a members injector and three
 * providers. Every get() call requests a repository, thread executor and post-execution thread,
 * builds a new InviteReplyInteractor from them, then lets the members injector complete it. No
 * instance is cached, so each call produces a new object.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteReplyInteractor_Factory implements Factory<InviteReplyInteractor> {
  private final MembersInjector<InviteReplyInteractor> membersInjector;
  private final Provider<Repository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private InviteReplyInteractor_Factory(MembersInjector<InviteReplyInteractor> membersInjector,
                                        Provider<Repository> repositoryProvider,
                                        Provider<ThreadExecutor> threadExecutorProvider,
                                        Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The asserts stop null arguments only when Java assertions are on; otherwise a null is saved
    // here and causes a NullPointerException later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public InviteReplyInteractor get() {
    InviteReplyInteractor instance = new InviteReplyInteractor(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Injection happens after construction, so anything it sets is absent while the constructor
    // runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Sole way to build the factory, since the constructor is private.
   */
  public static Factory<InviteReplyInteractor> create(MembersInjector<InviteReplyInteractor> membersInjector, Provider<Repository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new InviteReplyInteractor_Factory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
