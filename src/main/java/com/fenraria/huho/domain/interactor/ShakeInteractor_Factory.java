/*
 * Creates ShakeInteractor objects for Dagger. On each get() it takes a Repository, a
 * ThreadExecutor and a PostExecutionThread from its providers, builds a new ShakeInteractor, and
 * runs the MembersInjector on it before returning it. The shake fields stay null until
 * setShakeData is called, so callers must set them before execute. create is the only way to get a
 * factory, because the constructor is private.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShakeInteractor_Factory implements Factory<ShakeInteractor> {
  private final MembersInjector<ShakeInteractor> membersInjector;

  private final Provider<Repository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private ShakeInteractor_Factory(
      MembersInjector<ShakeInteractor> membersInjector,
      Provider<Repository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider goes through
    // here and fails only once get() calls it.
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
  public ShakeInteractor get() {
    ShakeInteractor instance =
        new ShakeInteractor(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Injection needs the finished instance, so it has to follow the constructor call.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShakeInteractor> create(
      MembersInjector<ShakeInteractor> membersInjector,
      Provider<Repository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ShakeInteractor_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
