package com.fenraria.huho.presentation.view.fragment.invites.invitelist;

import com.fenraria.huho.presentation.presenter.AcceptedListPresenter;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * BaseFragment members are injected first, then presenter, which gets whatever the provider
 * returns on each call.
 */
public final class AcceptedListFragment_MembersInjector implements MembersInjector<AcceptedListFragment> {
  private final MembersInjector<BaseFragment> parentInjector;
  private final Provider<AcceptedListPresenter> presenterProvider;

  private AcceptedListFragment_MembersInjector(MembersInjector<BaseFragment> parentInjector, Provider<AcceptedListPresenter> presenterProvider) {  
    // These assertions only run when assertions are enabled. create() is the only caller and does
    // no null check of its own.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AcceptedListFragment instance) {  
    // A null instance fails here, before the parent injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<AcceptedListFragment> create(MembersInjector<BaseFragment> parentInjector, Provider<AcceptedListPresenter> presenterProvider) {  
      return new AcceptedListFragment_MembersInjector(parentInjector, presenterProvider);
  }
}
