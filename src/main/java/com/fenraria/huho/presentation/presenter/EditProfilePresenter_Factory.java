/*
 * A Dagger Factory that builds a new EditProfilePresenter on each get call. It takes one
 * OfuInteractor and one ProfileInteractor from its providers at that moment. Its constructor is
 * private, so instances come only from create.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.OfuInteractor;
import com.fenraria.huho.domain.interactor.ProfileInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfilePresenter_Factory implements Factory<EditProfilePresenter> {
  private final Provider<OfuInteractor> ofuInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private EditProfilePresenter_Factory(
      Provider<OfuInteractor> ofuInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    // These null checks are Java assert statements, so they run only when assertions are enabled.
    // With assertions off, a null provider fails later, inside get.
    assert ofuInteractorProvider != null;
    this.ofuInteractorProvider = ofuInteractorProvider;
    assert profileInteractorProvider != null;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public EditProfilePresenter get() {
    // The arguments follow the presenter constructor: the ofu interactor first, then the profile
    // interactor.
    return new EditProfilePresenter(ofuInteractorProvider.get(), profileInteractorProvider.get());
  }

  public static Factory<EditProfilePresenter> create(
      Provider<OfuInteractor> ofuInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    return new EditProfilePresenter_Factory(ofuInteractorProvider, profileInteractorProvider);
  }
}
