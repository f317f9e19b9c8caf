/*
 * Supplies LoadChatsList objects for Dagger. create keeps a members injector and three providers.
 * Each get() asks the providers for a repository, thread executor and post-execution thread,
 * constructs a new LoadChatsList with them, then runs the members injector on it, so every call
 * returns a separate instance.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadChatsList_Factory implements Factory<LoadChatsList> {
  private final MembersInjector<LoadChatsList> membersInjector;
  private final Provider<Repository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private LoadChatsList_Factory(MembersInjector<LoadChatsList> membersInjector,
                                Provider<Repository> repositoryProvider,
                                Provider<ThreadExecutor> threadExecutorProvider,
                                Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Null is rejected here only when assertions are enabled; otherwise a null is stored and fails
    // with a NullPointerException in get().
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
  public LoadChatsList get() {
    LoadChatsList instance = new LoadChatsList(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Runs after construction, so members it injects are unset inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Only way to get the factory, since the constructor is private.
   */
  public static Factory<LoadChatsList> create(MembersInjector<LoadChatsList> membersInjector, Provider<Repository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new LoadChatsList_Factory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
