/*
 * Dagger provider for RepositoryImpl: create wraps a DataStoreFactory provider, and each get call
 * constructs a new RepositoryImpl from whatever that provider returns.
 */
package com.fenraria.huho.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryImpl_Factory implements Factory<RepositoryImpl> {
  private final Provider<DataStoreFactory> dataStoreFactoryProvider;

  private RepositoryImpl_Factory(Provider<DataStoreFactory> dataStoreFactoryProvider) {  
    // Runs only with Java assertions enabled; otherwise a null provider fails later, in get.
    assert dataStoreFactoryProvider != null;
    this.dataStoreFactoryProvider = dataStoreFactoryProvider;
  }

  @Override
  public RepositoryImpl get() {  
    return new RepositoryImpl(dataStoreFactoryProvider.get());  
  }

  public static Factory<RepositoryImpl> create(Provider<DataStoreFactory> dataStoreFactoryProvider) {  
    return new RepositoryImpl_Factory(dataStoreFactoryProvider);  
  }
}
