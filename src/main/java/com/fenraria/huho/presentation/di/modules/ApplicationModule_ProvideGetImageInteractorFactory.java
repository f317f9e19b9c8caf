/*
 * Builds an ImageDownloadInteractor for the graph by pulling a Repository from repoProvider and
 * handing it to the module, which wraps it in a new interactor on every call. The module and
 * provider are set once through create(), and a null interactor is turned into a
 * NullPointerException.
 */
package com.fenraria.huho.presentation.di.modules;

import com.fenraria.huho.domain.interactor.ImageDownloadInteractor;
import com.fenraria.huho.domain.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideGetImageInteractorFactory implements Factory<ImageDownloadInteractor> {
  private final ApplicationModule module;
  private final Provider<Repository> repoProvider;
  
  private ApplicationModule_ProvideGetImageInteractorFactory(ApplicationModule module, Provider<Repository> repoProvider) {  
    assert module != null;
    this.module = module;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
  }

  @Override
  public ImageDownloadInteractor get() {  
    // Each get() both resolves the Repository and constructs a fresh interactor, and no instance
    // is kept in this class.
    ImageDownloadInteractor interactor = module.provideGetImageInteractor(repoProvider.get());
    if (interactor == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return interactor;
  }

  public static Factory<ImageDownloadInteractor> create(ApplicationModule module, Provider<Repository> repoProvider) {  
    return new ApplicationModule_ProvideGetImageInteractorFactory(module, repoProvider);
  }
}
