/*
 * A Dagger Factory that builds a new FriendPresenter on each get call, using the FriendInteractor
 * its provider returns at that moment. Its constructor is private, so create is the entry point.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.FriendInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendPresenter_Factory implements Factory<FriendPresenter> {
  private final Provider<FriendInteractor> friendInteractorProvider;

  private FriendPresenter_Factory(Provider<FriendInteractor> friendInteractorProvider) {
    // This is a Java assert, so the null check runs only when assertions are enabled.
    assert friendInteractorProvider != null;
    this.friendInteractorProvider = friendInteractorProvider;
  }

  @Override
  public FriendPresenter get() {
    return new FriendPresenter(friendInteractorProvider.get());
  }

  public static Factory<FriendPresenter> create(
      Provider<FriendInteractor> friendInteractorProvider) {
    return new FriendPresenter_Factory(friendInteractorProvider);
  }
}
