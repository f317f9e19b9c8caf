/*
 * A Dagger Factory that creates a new FreshPresenter on each get call. It uses whatever interactor
 * its provider supplies at that moment. Its constructor is private, so create is the entry point.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.FreshInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreshPresenter_Factory implements Factory<FreshPresenter> {
  private final Provider<FreshInteractor> freshInteractorProvider;

  private FreshPresenter_Factory(Provider<FreshInteractor> freshInteractorProvider) {
    // This is a Java assert, so the null check runs only when assertions are enabled.
    assert freshInteractorProvider != null;
    this.freshInteractorProvider = freshInteractorProvider;
  }

  @Override
  public FreshPresenter get() {
    return new FreshPresenter(freshInteractorProvider.get());
  }

  public static Factory<FreshPresenter> create(Provider<FreshInteractor> freshInteractorProvider) {
    return new FreshPresenter_Factory(freshInteractorProvider);
  }
}
