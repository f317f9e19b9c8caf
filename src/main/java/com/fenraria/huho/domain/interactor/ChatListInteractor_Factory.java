/*
 * Dagger provider for ChatListInteractor: wraps a Repository provider and builds a new interactor
 * on each get call, with no members injector, unlike the UseCase-based interactor factories.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatListInteractor_Factory implements Factory<ChatListInteractor> {
  private final Provider<Repository> repositoryProvider;

  private ChatListInteractor_Factory(Provider<Repository> repositoryProvider) {  
    // Checked only when Java assertions are enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChatListInteractor get() {  
    return new ChatListInteractor(repositoryProvider.get());  
  }

  public static Factory<ChatListInteractor> create(Provider<Repository> repositoryProvider) {  
    return new ChatListInteractor_Factory(repositoryProvider);
  }
}
