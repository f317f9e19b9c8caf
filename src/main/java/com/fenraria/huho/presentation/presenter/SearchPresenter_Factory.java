/*
 * Dagger factory for SearchPresenter. Each get call takes a SearchInteractor from the stored
 * provider and builds a new presenter. The private constructor means instances are obtained
 * through create.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.SearchInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory {
  private final Provider<SearchInteractor> searchInteractorProvider;

  private SearchPresenter_Factory(Provider<SearchInteractor> searchInteractorProvider) {
    assert (searchInteractorProvider != null);
    this.searchInteractorProvider = searchInteractorProvider;
  }

  @Override
  public final Object get() {
    return new SearchPresenter(searchInteractorProvider.get());
  }

  public static Factory<SearchPresenter> create(Provider<SearchInteractor> searchInteractorProvider) {
    return new SearchPresenter_Factory(searchInteractorProvider);
  }
}
