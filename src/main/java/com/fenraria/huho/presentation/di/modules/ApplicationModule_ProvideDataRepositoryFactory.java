/*
 * Resolves the Repository binding. On get() it first obtains a RepositoryImpl from its provider,
 * then passes it through ApplicationModule.provideDataRepository, which returns it unchanged as
 * the interface type. Both collaborators are fixed at create() time, and a null result is
 * rejected.
 */
package com.fenraria.huho.presentation.di.modules;

import com.fenraria.huho.data.repository.RepositoryImpl;
import com.fenraria.huho.domain.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDataRepositoryFactory implements Factory<Repository> {
  private final ApplicationModule module;
  private final Provider<RepositoryImpl> dataRepositoryProvider;
  
  private ApplicationModule_ProvideDataRepositoryFactory(ApplicationModule module, Provider<RepositoryImpl> dataRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public Repository get() {  
    // The provider is asked first, so any failure building RepositoryImpl surfaces here before the
    // module is called.
    Repository repository = module.provideDataRepository(dataRepositoryProvider.get());
    if (repository == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return repository;
  }

  public static Factory<Repository> create(ApplicationModule module, Provider<RepositoryImpl> dataRepositoryProvider) {  
    return new ApplicationModule_ProvideDataRepositoryFactory(module, dataRepositoryProvider);
  }
}
