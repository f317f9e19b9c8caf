/*
 * Dagger provider for DeleteMessage. create stores a members injector and providers for the
 * repository, worker executor and delivery thread. Each get call constructs a fresh DeleteMessage
 * from the current provider values and then runs member injection on it, so callers never share an
 * instance through this factory.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteMessage_Factory implements Factory<DeleteMessage> {
  private final MembersInjector<DeleteMessage> membersInjector;
  private final Provider<Repository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Private, leaving create as the entry point; the asserts catch null arguments only when Java
   * assertions are enabled.
   */
  private DeleteMessage_Factory(MembersInjector<DeleteMessage> membersInjector, Provider<Repository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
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
  public DeleteMessage get() {  
    // Built before member injection, which needs a finished instance to work on.
    DeleteMessage instance = new DeleteMessage(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;  
  }

  /**
   * Hands its arguments to the constructor in the same order.
   */
  public static Factory<DeleteMessage> create(MembersInjector<DeleteMessage> membersInjector, Provider<Repository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new DeleteMessage_Factory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
