/*
 * Creates PostListInteractor objects for Dagger. Each get() call draws a Repository, a
 * ThreadExecutor and a PostExecutionThread from the stored providers. It builds a new
 * PostListInteractor with them, then passes it to the MembersInjector before returning it. No list
 * parameters are set here, so callers must still call setListParams before execute. The private
 * constructor leaves create as the only way to obtain a factory.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostListInteractor_Factory implements Factory<PostListInteractor> {
  private final MembersInjector<PostListInteractor> membersInjector;

  private final Provider<Repository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private PostListInteractor_Factory(
      MembersInjector<PostListInteractor> membersInjector,
      Provider<Repository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These checks run only with JVM assertions enabled. Otherwise a null provider passes through
    // unnoticed until get() uses it.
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
  public PostListInteractor get() {
    PostListInteractor instance =
        new PostListInteractor(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // This comes after construction because injection needs the built instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PostListInteractor> create(
      MembersInjector<PostListInteractor> membersInjector,
      Provider<Repository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new PostListInteractor_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
