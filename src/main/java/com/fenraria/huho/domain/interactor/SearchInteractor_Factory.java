/*
 * Creates SearchInteractor objects for Dagger. Each get() call takes a Repository, a
 * ThreadExecutor and a PostExecutionThread from the stored providers, constructs a new
 * SearchInteractor, and runs the MembersInjector on it before returning it. The query is not set
 * here, so callers still need setQuery before execute. A factory can be obtained only through
 * create, since the constructor is private.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchInteractor_Factory implements Factory<SearchInteractor> {
  private final MembersInjector<SearchInteractor> membersInjector;

  private final Provider<Repository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private SearchInteractor_Factory(
      MembersInjector<SearchInteractor> membersInjector,
      Provider<Repository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These checks are active only when the JVM runs with assertions enabled. Otherwise a null
    // provider is kept and breaks get() later.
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
  public SearchInteractor get() {
    SearchInteractor instance =
        new SearchInteractor(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // This must follow construction, because members can only be injected into an existing object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SearchInteractor> create(
      MembersInjector<SearchInteractor> membersInjector,
      Provider<Repository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SearchInteractor_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
