/*
 * Sets a VKFragment's injected fields. injectMembers throws NullPointerException on a null
 * fragment, lets the BaseFragment injector fill the inherited fields first, then takes a
 * FriendPresenter from its provider on every call. The private constructor is reached only through
 * create, and its null checks are asserts, which run only when assertions are enabled.
 */
package com.fenraria.huho.presentation.view.fragment.friends;

import com.fenraria.huho.presentation.presenter.FriendPresenter;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VKFragment_MembersInjector implements MembersInjector<VKFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<FriendPresenter> presenterProvider;

  @Override
  public void injectMembers(VKFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  private VKFragment_MembersInjector(MembersInjector<BaseFragment> baseInjector,
      Provider<FriendPresenter> presenterProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VKFragment> create(MembersInjector<BaseFragment> baseInjector,
      Provider<FriendPresenter> presenterProvider) {  
      return new VKFragment_MembersInjector(baseInjector, presenterProvider);
  }
}
