/*
 * Supplies NearbyInteractor objects for Dagger. create records a members injector and three
 * providers. Each get() requests a repository, thread executor and post-execution thread, passes
 * them to a new NearbyInteractor, then runs the members injector on it, so repeated calls never
 * return the same object.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NearbyInteractor_Factory implements Factory<NearbyInteractor> {
  private final MembersInjector<NearbyInteractor> membersInjector;
  private final Provider<Repository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private NearbyInteractor_Factory(MembersInjector<NearbyInteractor> membersInjector,
                                   Provider<Repository> repositoryProvider,
                                   Provider<ThreadExecutor> threadExecutorProvider,
                                   Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The asserts reject null only when assertions are enabled at runtime; otherwise a null is
    // kept and fails as a NullPointerException in get().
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
  public NearbyInteractor get() {
    NearbyInteractor instance = new NearbyInteractor(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Injection comes after construction, so injected members are still unset while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Only way to create the factory, as the constructor is private.
   */
  public static Factory<NearbyInteractor> create(MembersInjector<NearbyInteractor> membersInjector, Provider<Repository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new NearbyInteractor_Factory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
