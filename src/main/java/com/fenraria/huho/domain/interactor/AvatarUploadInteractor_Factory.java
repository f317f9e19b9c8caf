/*
 * Dagger provider for AvatarUploadInteractor. create keeps a members injector plus providers for
 * the repository, worker executor and delivery thread. Each get call builds a new interactor from
 * those providers and then injects its members, so no instance is reused between calls.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvatarUploadInteractor_Factory implements Factory<AvatarUploadInteractor> {
  private final MembersInjector<AvatarUploadInteractor> membersInjector;
  private final Provider<Repository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Reachable only through create; the null checks are asserts, so they run only when Java
   * assertions are enabled.
   */
  private AvatarUploadInteractor_Factory(MembersInjector<AvatarUploadInteractor> membersInjector, Provider<Repository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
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
  public AvatarUploadInteractor get() {  
    // Constructor arguments come first; member injection needs the built instance.
    AvatarUploadInteractor instance = new AvatarUploadInteractor(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;  
  }

  /**
   * Passes its arguments on in the constructor's order.
   */
  public static Factory<AvatarUploadInteractor> create(MembersInjector<AvatarUploadInteractor> membersInjector, Provider<Repository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new AvatarUploadInteractor_Factory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
