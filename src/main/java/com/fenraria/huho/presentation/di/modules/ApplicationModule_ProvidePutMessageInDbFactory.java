/*
 * Produces a PutMessageInDb for the graph. Each get() pulls a Repository from repoProvider and
 * passes it to the module, which wraps it in a new PutMessageInDb; a null result is rejected.
 */
package com.fenraria.huho.presentation.di.modules;

import com.fenraria.huho.domain.interactor.PutMessageInDb;
import com.fenraria.huho.domain.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePutMessageInDbFactory implements Factory<PutMessageInDb> {
  private final ApplicationModule module;
  private final Provider<Repository> repoProvider;
  
  private ApplicationModule_ProvidePutMessageInDbFactory(ApplicationModule module, Provider<Repository> repoProvider) {  
    assert module != null;
    this.module = module;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
  }

  @Override
  public PutMessageInDb get() {  
    // Because the Repository is fetched per call, the interactor is built on whichever Repository
    // the provider returns at that moment, and a new interactor is made every time.
    PutMessageInDb putMessageInDb = module.providePutMessageInDb(repoProvider.get());
    if (putMessageInDb == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return putMessageInDb;
  }

  public static Factory<PutMessageInDb> create(ApplicationModule module, Provider<Repository> repoProvider) {  
    return new ApplicationModule_ProvidePutMessageInDbFactory(module, repoProvider);
  }
}
