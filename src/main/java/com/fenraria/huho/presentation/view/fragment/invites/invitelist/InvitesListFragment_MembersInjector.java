package com.fenraria.huho.presentation.view.fragment.invites.invitelist;

import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.presenter.InviteListPresenter;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * BaseFragment members are injected first, then presenter and accountManager. onCreate reads
 * accountManager right after this injection.
 */
public final class InvitesListFragment_MembersInjector
    implements MembersInjector<InvitesListFragment> {
  private final MembersInjector<BaseFragment> parentInjector;
  private final Provider<InviteListPresenter> presenterProvider;
  private final Provider<AccountManager> accountManagerProvider;

  private InvitesListFragment_MembersInjector(
      MembersInjector<BaseFragment> parentInjector,
      Provider<InviteListPresenter> presenterProvider,
      Provider<AccountManager> accountManagerProvider) {
    // These assertions only run when assertions are enabled. create() passes its arguments through
    // without checking them.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public void injectMembers(InvitesListFragment instance) {
    // A null instance fails here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.accountManager = accountManagerProvider.get();
  }

  public static MembersInjector<InvitesListFragment> create(
      MembersInjector<BaseFragment> parentInjector,
      Provider<InviteListPresenter> presenterProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new InvitesListFragment_MembersInjector(
        parentInjector, presenterProvider, accountManagerProvider);
  }
}
