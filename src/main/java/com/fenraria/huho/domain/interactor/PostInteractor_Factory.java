/*
 * Creates PostInteractor objects for Dagger. Each get() call takes one value from each of the
 * three providers (repository, thread executor, post-execution thread), calls the PostInteractor
 * constructor with them, runs the MembersInjector on the result, and returns it. That gives a new
 * object per call. The constructor is private, so factories come only from create.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostInteractor_Factory implements Factory<PostInteractor> {
  private final MembersInjector<PostInteractor> membersInjector;

  private final Provider<Repository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private PostInteractor_Factory(
      MembersInjector<PostInteractor> membersInjector,
      Provider<Repository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These checks do anything only when assertions are enabled. If they are disabled, a null
    // provider is accepted here and fails only when get() calls it.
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
  public PostInteractor get() {
    PostInteractor instance =
        new PostInteractor(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // The object must exist before its members can be injected, so this step has to follow
    // construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PostInteractor> create(
      MembersInjector<PostInteractor> membersInjector,
      Provider<Repository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new PostInteractor_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
