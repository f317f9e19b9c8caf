/*
 * Dagger provider for AddConversationInteractor. create stores a members injector and three
 * dependency providers. Each get call constructs a new interactor from the current provider
 * values, then runs member injection on it, so every call yields a distinct instance.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddConversationInteractor_Factory implements Factory<AddConversationInteractor> {
  private final MembersInjector<AddConversationInteractor> membersInjector;
  private final Provider<Repository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Private, so create is the only way in; the asserts reject null arguments only when Java
   * assertions are enabled.
   */
  private AddConversationInteractor_Factory(MembersInjector<AddConversationInteractor> membersInjector, Provider<Repository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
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
  public AddConversationInteractor get() {  
    // Member injection has to follow the constructor, because it sets injected members on the
    // finished instance.
    AddConversationInteractor instance = new AddConversationInteractor(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;  
  }

  /**
   * Arguments pass straight through in the order the constructor takes them.
   */
  public static Factory<AddConversationInteractor> create(MembersInjector<AddConversationInteractor> membersInjector, Provider<Repository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new AddConversationInteractor_Factory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
