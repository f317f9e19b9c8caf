/*
 * A Dagger Factory that creates a new LoginPresenter on each get call from the LoginInteractor its
 * provider supplies. Its constructor is private, so create is the entry point.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.LoginInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginInteractor> loginInteractorProvider;

  private LoginPresenter_Factory(Provider<LoginInteractor> loginInteractorProvider) {
    // This is a Java assert, so the null check runs only when assertions are enabled.
    assert loginInteractorProvider != null;
    this.loginInteractorProvider = loginInteractorProvider;
  }

  @Override
  public LoginPresenter get() {
    return new LoginPresenter(loginInteractorProvider.get());
  }

  public static Factory<LoginPresenter> create(Provider<LoginInteractor> loginInteractorProvider) {
    return new LoginPresenter_Factory(loginInteractorProvider);
  }
}
