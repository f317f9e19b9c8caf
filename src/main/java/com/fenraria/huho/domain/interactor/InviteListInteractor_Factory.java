/*
 * Supplies InviteListInteractor objects for Dagger. create stores a members injector together with
 * repository, thread executor and post-execution thread providers. Each get() draws one value from
 * every provider, passes the three to a new InviteListInteractor, and hands the result to the
 * members injector before returning it, so repeated calls return distinct objects.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteListInteractor_Factory implements Factory<InviteListInteractor> {
  private final MembersInjector<InviteListInteractor> membersInjector;
  private final Provider<Repository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private InviteListInteractor_Factory(MembersInjector<InviteListInteractor> membersInjector,
                                       Provider<Repository> repositoryProvider,
                                       Provider<ThreadExecutor> threadExecutorProvider,
                                       Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Each assert checks for null only when assertions are enabled; with them off, a null argument
    // is kept and fails on the first get().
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
  public InviteListInteractor get() {
    InviteListInteractor instance = new InviteListInteractor(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Members are injected only once construction has finished, so the constructor cannot rely on
    // them.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Required way to create the factory, because its constructor is private.
   */
  public static Factory<InviteListInteractor> create(MembersInjector<InviteListInteractor> membersInjector, Provider<Repository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new InviteListInteractor_Factory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
