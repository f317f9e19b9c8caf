/*
 * Dagger factory for ShakerPresenter. Each get call takes a ShakeInteractor from the stored
 * provider and passes it to the public presenter constructor. Because the factory constructor is
 * private, create supplies instances.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.ShakeInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShakerPresenter_Factory implements Factory {
  private final Provider<ShakeInteractor> shakeInteractorProvider;

  private ShakerPresenter_Factory(Provider<ShakeInteractor> shakeInteractorProvider) {
    assert (shakeInteractorProvider != null);
    this.shakeInteractorProvider = shakeInteractorProvider;
  }

  @Override
  public final Object get() {
    return new ShakerPresenter(shakeInteractorProvider.get());
  }

  public static Factory<ShakerPresenter> create(Provider<ShakeInteractor> shakeInteractorProvider) {
    return new ShakerPresenter_Factory(shakeInteractorProvider);
  }
}
