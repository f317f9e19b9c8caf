/*
 * Dagger provider for GetMessageList: wraps a Repository provider and returns a new GetMessageList
 * on each get call, without a members injector.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMessageList_Factory implements Factory<GetMessageList> {
  private final Provider<Repository> repositoryProvider;

  private GetMessageList_Factory(Provider<Repository> repositoryProvider) {  
    // Checked only when Java assertions are enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMessageList get() {  
    return new GetMessageList(repositoryProvider.get());  
  }

  public static Factory<GetMessageList> create(Provider<Repository> repositoryProvider) {  
    return new GetMessageList_Factory(repositoryProvider);
  }
}
