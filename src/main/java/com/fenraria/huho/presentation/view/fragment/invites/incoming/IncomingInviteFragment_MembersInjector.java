/*
 * Fills IncomingInviteFragment's injected fields. create takes the BaseFragment injector and the
 * presenter and AccountManager providers. injectMembers runs the base injector first, then takes
 * one value from each provider. The fragment must therefore be handed over after construction and
 * before it uses presenter or accountManager.
 */
package com.fenraria.huho.presentation.view.fragment.invites.incoming;

import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.presenter.IncomingInvitePresenter;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomingInviteFragment_MembersInjector implements MembersInjector<IncomingInviteFragment> {
  private final MembersInjector<BaseFragment> baseMembersInjector;
  private final Provider<IncomingInvitePresenter> presenterProvider;
  private final Provider<AccountManager> accountManagerProvider;

  @Override
  public void injectMembers(IncomingInviteFragment instance) {
    // Refuses null with a NullPointerException rather than injecting partially.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.accountManager = accountManagerProvider.get();
  }

  /**
   * The asserts run only when assertions are enabled; otherwise a null argument surfaces at the
   * first injectMembers call.
   */
  private IncomingInviteFragment_MembersInjector(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<IncomingInvitePresenter> presenterProvider,
      Provider<AccountManager> accountManagerProvider) {    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  /**
   * The only way to build one, since the constructor is private.
   */
  public static MembersInjector<IncomingInviteFragment> create(MembersInjector<BaseFragment> baseMembersInjector, Provider<IncomingInvitePresenter> presenterProvider, Provider<AccountManager> accountManagerProvider) {
    return new IncomingInviteFragment_MembersInjector(baseMembersInjector, presenterProvider, accountManagerProvider);
  }
}
