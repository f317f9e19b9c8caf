/*
 * Fills an OnlineFragment's injected members. The base injector first sets the members
 * BaseFragment declares, then the presenter field gets a value from its provider. Instances come
 * only from create, since the constructor is private.
 */
package com.fenraria.huho.presentation.view.fragment.online;

import com.fenraria.huho.presentation.presenter.OnlinePresenter;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineFragment_MembersInjector implements MembersInjector<OnlineFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<OnlinePresenter> presenterProvider;

  @Override
  public final void injectMembers(OnlineFragment instance) {
    // A null fragment fails at once, before either injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  private OnlineFragment_MembersInjector(MembersInjector<BaseFragment> baseInjector,
      Provider<OnlinePresenter> presenterProvider) {
    // These checks run only when the JVM has assertions enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnlineFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<OnlinePresenter> presenterProvider) {
    return new OnlineFragment_MembersInjector(baseInjector, presenterProvider);
  }
}
