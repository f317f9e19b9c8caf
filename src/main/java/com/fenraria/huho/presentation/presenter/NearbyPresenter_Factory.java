/*
 * Dagger factory that builds a new NearbyPresenter on each get call and pulls a NearbyInteractor
 * from the stored provider at that moment. The constructor is private, so create is the way to
 * obtain one.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.NearbyInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NearbyPresenter_Factory implements Factory {
  private final Provider<NearbyInteractor> interactorProvider;

  private NearbyPresenter_Factory(Provider<NearbyInteractor> interactorProvider) {
    assert (interactorProvider != null);
    this.interactorProvider = interactorProvider;
  }

  @Override
  public final Object get() {
    return new NearbyPresenter(interactorProvider.get());
  }

  public static Factory<NearbyPresenter> create(Provider<NearbyInteractor> interactorProvider) {
    return new NearbyPresenter_Factory(interactorProvider);
  }
}
