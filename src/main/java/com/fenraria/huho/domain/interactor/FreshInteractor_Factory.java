/*
 * Dagger provider for FreshInteractor. create keeps a members injector together with the
 * repository, executor and post-execution thread providers. Every get call constructs a new
 * FreshInteractor from those providers and then applies member injection, so each call returns its
 * own instance.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreshInteractor_Factory implements Factory<FreshInteractor> {
  private final MembersInjector<FreshInteractor> membersInjector;
  private final Provider<Repository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Private, so instances come only from create; the asserts check for null only when Java
   * assertions are enabled.
   */
  private FreshInteractor_Factory(MembersInjector<FreshInteractor> membersInjector, Provider<Repository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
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
  public FreshInteractor get() {  
    // The constructor runs first because member injection operates on the built instance.
    FreshInteractor instance = new FreshInteractor(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;  
  }

  /**
   * Forwards its arguments in constructor order.
   */
  public static Factory<FreshInteractor> create(MembersInjector<FreshInteractor> membersInjector, Provider<Repository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new FreshInteractor_Factory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
