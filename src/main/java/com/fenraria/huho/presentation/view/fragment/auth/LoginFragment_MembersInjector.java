/*
 * Injects LoginFragment's members. It first runs BaseFragment's injector on the instance, then
 * sets presenter from the provider, so every injection asks the provider for a LoginPresenter.
 * Instances are obtained only through create.
 */
package com.fenraria.huho.presentation.view.fragment.auth;

import com.fenraria.huho.presentation.presenter.LoginPresenter;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector
    implements MembersInjector<LoginFragment> {
  private final MembersInjector<BaseFragment> baseMembersInjector;
  private final Provider<LoginPresenter> presenterProvider;

  private LoginFragment_MembersInjector(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<LoginPresenter> presenterProvider) {
    // These asserts check the arguments only when assertions are enabled.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // A null fragment is rejected with a NullPointerException before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<LoginFragment> create(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<LoginPresenter> presenterProvider) {
    return new LoginFragment_MembersInjector(baseMembersInjector, presenterProvider);
  }
}
