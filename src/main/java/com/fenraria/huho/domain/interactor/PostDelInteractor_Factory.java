/*
 * Creates PostDelInteractor objects for Dagger. On each get() it takes a Repository, a
 * ThreadExecutor and a PostExecutionThread from the three stored providers and passes them to the
 * PostDelInteractor constructor. It then hands the new object to the MembersInjector and returns
 * it, so each call returns a new object. The private constructor means a factory can be made only
 * through create.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostDelInteractor_Factory implements Factory<PostDelInteractor> {
  private final MembersInjector<PostDelInteractor> membersInjector;

  private final Provider<Repository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private PostDelInteractor_Factory(
      MembersInjector<PostDelInteractor> membersInjector,
      Provider<Repository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These checks run only when JVM assertions are on. Without them a null provider is stored
    // silently and fails later, in get().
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
  public PostDelInteractor get() {
    PostDelInteractor instance =
        new PostDelInteractor(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Injection works on an existing instance, so it has to follow construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PostDelInteractor> create(
      MembersInjector<PostDelInteractor> membersInjector,
      Provider<Repository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new PostDelInteractor_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
