/*
 * Supplies LoginInteractor objects for Dagger. create holds a members injector and three
 * providers. Every get() fetches a repository, thread executor and post-execution thread,
 * constructs a new LoginInteractor from them, and then applies the members injector, so each call
 * returns its own instance.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginInteractor_Factory implements Factory<LoginInteractor> {
  private final MembersInjector<LoginInteractor> membersInjector;
  private final Provider<Repository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private LoginInteractor_Factory(MembersInjector<LoginInteractor> membersInjector,
                                  Provider<Repository> repositoryProvider,
                                  Provider<ThreadExecutor> threadExecutorProvider,
                                  Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Null arguments are caught here only when assertions are enabled; otherwise they are stored
    // and fail on the first get().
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
  public LoginInteractor get() {
    LoginInteractor instance = new LoginInteractor(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Injection follows construction, so the constructor sees none of the injected members.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Only way to build the factory, since the constructor is private.
   */
  public static Factory<LoginInteractor> create(MembersInjector<LoginInteractor> membersInjector, Provider<Repository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new LoginInteractor_Factory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
