/*
 * Dagger provider for FriendInteractor. create holds a members injector and the repository,
 * executor and post-execution thread providers. Each get call constructs a new FriendInteractor
 * from the providers' current values and then runs member injection on it, so separate calls
 * return separate instances.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendInteractor_Factory implements Factory<FriendInteractor> {
  private final MembersInjector<FriendInteractor> membersInjector;
  private final Provider<Repository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Private, making create the only entry; the null asserts run only when Java assertions are
   * enabled.
   */
  private FriendInteractor_Factory(MembersInjector<FriendInteractor> membersInjector, Provider<Repository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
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
  public FriendInteractor get() {  
    // Construction comes before member injection, which needs a finished instance.
    FriendInteractor instance = new FriendInteractor(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;  
  }

  /**
   * Passes its arguments to the constructor unchanged and in order.
   */
  public static Factory<FriendInteractor> create(MembersInjector<FriendInteractor> membersInjector, Provider<Repository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new FriendInteractor_Factory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
