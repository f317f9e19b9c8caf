/*
 * Fills the injectable fields of a FreshFragment. The BaseFragment fields are set first through
 * the base injector, and then presenter comes from its provider. Instances are made only through
 * create. The asserts check the two arguments only when Java assertions are enabled.
 */
package com.fenraria.huho.presentation.view.fragment.fresh;

import com.fenraria.huho.presentation.presenter.FreshPresenter;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreshFragment_MembersInjector implements MembersInjector<FreshFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<FreshPresenter> presenterProvider;

  private FreshFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector, Provider<FreshPresenter> presenterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FreshFragment instance) {
    // A null instance fails here, before either injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // Each call takes a fresh get() from the provider; whether that presenter is shared depends on
    // how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<FreshFragment> create(
      MembersInjector<BaseFragment> baseInjector, Provider<FreshPresenter> presenterProvider) {
    return new FreshFragment_MembersInjector(baseInjector, presenterProvider);
  }
}
