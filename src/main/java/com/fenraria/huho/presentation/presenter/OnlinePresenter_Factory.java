/*
 * Dagger factory for OnlinePresenter. Each get call takes a GetOnlineListIteractor from the stored
 * provider and passes it to the public constructor. The factory's own constructor is private, so
 * instances come from create.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.GetOnlineListIteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlinePresenter_Factory implements Factory {
  private final Provider<GetOnlineListIteractor> interactorProvider;

  private OnlinePresenter_Factory(Provider<GetOnlineListIteractor> interactorProvider) {
    assert (interactorProvider != null);
    this.interactorProvider = interactorProvider;
  }

  @Override
  public final Object get() {
    return new OnlinePresenter(interactorProvider.get());
  }

  public static Factory<OnlinePresenter> create(Provider<GetOnlineListIteractor> interactorProvider) {
    return new OnlinePresenter_Factory(interactorProvider);
  }
}
