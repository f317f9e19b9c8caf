/*
 * Dagger provider for DataStoreFactory: create wraps a Context provider, and each get call builds
 * a new DataStoreFactory from the context it returns.
 */
package com.fenraria.huho.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataStoreFactory_Factory implements Factory<DataStoreFactory> {
  private final Provider<Context> contextProvider;

  private DataStoreFactory_Factory(Provider<Context> contextProvider) {  
    // Checked only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStoreFactory get() {  
    return new DataStoreFactory(contextProvider.get());  
  }

  public static Factory<DataStoreFactory> create(Provider<Context> contextProvider) {  
    return new DataStoreFactory_Factory(contextProvider);  
  }
}
