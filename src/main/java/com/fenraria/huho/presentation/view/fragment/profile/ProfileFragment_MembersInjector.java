/*
 * Fills a ProfileFragment's injected fields. The static create method bundles the BaseFragment
 * injector with providers for the presenter and the account manager. injectMembers then runs the
 * base injector and assigns presenter and accountManager from their providers. The fields are
 * written directly, so they must be reachable from this package.
 */
package com.fenraria.huho.presentation.view.fragment.profile;

import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.presenter.ProfilePresenter;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<ProfilePresenter> presenterProvider;
  private final Provider<AccountManager> accountManagerProvider;

  private ProfileFragment_MembersInjector(MembersInjector<BaseFragment> baseInjector,
      Provider<ProfilePresenter> presenterProvider,
      Provider<AccountManager> accountManagerProvider) {  
    // These assert checks run only when Java assertions are enabled; otherwise a null argument is
    // stored and fails later, at first use.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public final void injectMembers(ProfileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first, so BaseFragment state is in place before the subclass
    // fields are set.
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.accountManager = accountManagerProvider.get();
  }

  public static MembersInjector<ProfileFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<ProfilePresenter> presenterProvider,
      Provider<AccountManager> accountManagerProvider) {  
      return new ProfileFragment_MembersInjector(baseInjector, presenterProvider, accountManagerProvider);
  }
}
