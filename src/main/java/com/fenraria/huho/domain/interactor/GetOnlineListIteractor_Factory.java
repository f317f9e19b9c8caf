/*
 * Supplies GetOnlineListIteractor objects for Dagger. create stores a members injector and three
 * providers. Each get() asks every provider for a value, builds a new GetOnlineListIteractor from
 * the repository, thread executor and post-execution thread, then passes it to the members
 * injector. Nothing is cached, so each get() yields a separate instance.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOnlineListIteractor_Factory implements Factory<GetOnlineListIteractor> {
  private final MembersInjector<GetOnlineListIteractor> membersInjector;
  private final Provider<Repository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private GetOnlineListIteractor_Factory(MembersInjector<GetOnlineListIteractor> membersInjector,
                                         Provider<Repository> repositoryProvider,
                                         Provider<ThreadExecutor> threadExecutorProvider,
                                         Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These asserts reject null arguments only when Java assertions are enabled; otherwise a null
    // is kept and shows up as a NullPointerException on the first get().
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
  public GetOnlineListIteractor get() {
    GetOnlineListIteractor instance = new GetOnlineListIteractor(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Members are injected after the constructor returns, so they are still unset while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Sole way to build the factory, since the constructor is private.
   */
  public static Factory<GetOnlineListIteractor> create(MembersInjector<GetOnlineListIteractor> membersInjector, Provider<Repository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetOnlineListIteractor_Factory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
