/*
 * Supplies LogoutInteractor objects for Dagger. create keeps a members injector and three
 * providers. On each get(), the providers yield a repository, thread executor and post-execution
 * thread, a new LogoutInteractor is built from them, and the members injector finishes it before
 * it is returned. No instance is shared between calls.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutInteractor_Factory implements Factory<LogoutInteractor> {
  private final MembersInjector<LogoutInteractor> membersInjector;
  private final Provider<Repository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private LogoutInteractor_Factory(MembersInjector<LogoutInteractor> membersInjector,
                                   Provider<Repository> repositoryProvider,
                                   Provider<ThreadExecutor> threadExecutorProvider,
                                   Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These asserts catch null only when Java assertions are enabled; with them off, the null is
    // stored and fails later in get().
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
  public LogoutInteractor get() {
    LogoutInteractor instance = new LogoutInteractor(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Runs after construction, so injected members are unavailable inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Sole entry point, because the constructor is private.
   */
  public static Factory<LogoutInteractor> create(MembersInjector<LogoutInteractor> membersInjector, Provider<Repository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new LogoutInteractor_Factory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
