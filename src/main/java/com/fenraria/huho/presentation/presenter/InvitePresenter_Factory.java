/*
 * A Dagger Factory that returns a new InvitePresenter on each get call, built with the
 * InviteInteractor its provider returns. Its constructor is private, so create is the entry point.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.InviteInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvitePresenter_Factory implements Factory<InvitePresenter> {
  private final Provider<InviteInteractor> inviteInteractorProvider;

  private InvitePresenter_Factory(Provider<InviteInteractor> inviteInteractorProvider) {
    // This is a Java assert, so the null check runs only when assertions are enabled.
    assert inviteInteractorProvider != null;
    this.inviteInteractorProvider = inviteInteractorProvider;
  }

  @Override
  public InvitePresenter get() {
    return new InvitePresenter(inviteInteractorProvider.get());
  }

  public static Factory<InvitePresenter> create(Provider<InviteInteractor> inviteInteractorProvider) {
    return new InvitePresenter_Factory(inviteInteractorProvider);
  }
}
