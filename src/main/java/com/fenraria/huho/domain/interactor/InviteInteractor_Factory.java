/*
 * Supplies InviteInteractor objects for Dagger. create holds a members injector and three
 * providers. On each get(), a repository, thread executor and post-execution thread are taken from
 * the providers, a new InviteInteractor is built with them, and the members injector then fills
 * its injected members. No instance is reused between calls.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteInteractor_Factory implements Factory<InviteInteractor> {
  private final MembersInjector<InviteInteractor> membersInjector;
  private final Provider<Repository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private InviteInteractor_Factory(MembersInjector<InviteInteractor> membersInjector,
                                   Provider<Repository> repositoryProvider,
                                   Provider<ThreadExecutor> threadExecutorProvider,
                                   Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These asserts guard against null only when assertions are enabled at runtime; otherwise the
    // null is stored and the failure moves to get().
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
  public InviteInteractor get() {
    InviteInteractor instance = new InviteInteractor(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Runs after the constructor, so injected members cannot be used during construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Only entry point, as the constructor is private.
   */
  public static Factory<InviteInteractor> create(MembersInjector<InviteInteractor> membersInjector, Provider<Repository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new InviteInteractor_Factory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
