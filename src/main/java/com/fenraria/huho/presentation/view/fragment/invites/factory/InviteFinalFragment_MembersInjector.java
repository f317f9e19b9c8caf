/*
 * Fills an InviteFinalFragment's injected fields: first the fields BaseFragment declares, through
 * the base injector, then the presenter and account manager from their providers. Each call gets
 * fresh values from the providers. create is the only way to build an instance, because the
 * constructor is private. The constructor asserts that no argument is null, which is checked only
 * when assertions are enabled.
 */
package com.fenraria.huho.presentation.view.fragment.invites.factory;

import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.presenter.InvitePresenter;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteFinalFragment_MembersInjector implements MembersInjector<InviteFinalFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<InvitePresenter> presenterProvider;
  private final Provider<AccountManager> accountManagerProvider;

  @Override
  public void injectMembers(InviteFinalFragment instance) {
    // A null instance throws at once instead of failing partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // The base fields are injected before this class's own fields, matching the order of the
      // class hierarchy.
      baseInjector.injectMembers(instance);
      instance.presenter = presenterProvider.get();
      instance.accountManager = accountManagerProvider.get();
    }
  }

  private InviteFinalFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<InvitePresenter> presenterProvider,
      Provider<AccountManager> accountManagerProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<InviteFinalFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<InvitePresenter> presenterProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new InviteFinalFragment_MembersInjector(baseInjector, presenterProvider, accountManagerProvider);
  }
}
