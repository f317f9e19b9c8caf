/*
 * Dagger factory for SettingsPresenter. Each get call takes a LogoutInteractor from the provider
 * and calls the package-private presenter constructor. The private factory constructor leaves
 * create as the way in.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.LogoutInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory {
  private final Provider<LogoutInteractor> logoutInteractorProvider;

  private SettingsPresenter_Factory(Provider<LogoutInteractor> logoutInteractorProvider) {
    assert (logoutInteractorProvider != null);
    this.logoutInteractorProvider = logoutInteractorProvider;
  }

  @Override
  public final Object get() {
    return new SettingsPresenter(logoutInteractorProvider.get());
  }

  public static Factory<SettingsPresenter> create(Provider<LogoutInteractor> logoutInteractorProvider) {
    return new SettingsPresenter_Factory(logoutInteractorProvider);
  }
}
