/*
 * Dagger members injector for SupportFragment: injectMembers runs the BaseFragment injector on the
 * fragment, then sets its presenter and accountManager from their providers. Each injection calls
 * get on the providers again, so whether the same instances come back depends on those providers.
 */
package com.fenraria.huho.presentation.view.fragment.settings;

import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.presenter.SupportPresenter;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportFragment_MembersInjector implements MembersInjector<SupportFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<SupportPresenter> presenterProvider;

  /**
   * Parameters come presenter first, then account manager, the reverse of the field order, and
   * create takes them the same way. The asserts check for null only when Java assertions are
   * enabled.
   */
  private SupportFragment_MembersInjector(MembersInjector<BaseFragment> baseInjector, Provider<SupportPresenter> presenterProvider, Provider<AccountManager> accountManagerProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<SupportFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<SupportPresenter> presenterProvider, Provider<AccountManager> accountManagerProvider) {
    return new SupportFragment_MembersInjector(baseInjector, presenterProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(SupportFragment fragment) {
    // A null fragment is rejected before any provider is asked for a value.
    if (fragment == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Base members go in first, so BaseFragment's injected fields are set before the subclass
    // fields.
    this.baseInjector.injectMembers(fragment);
    fragment.presenter = this.presenterProvider.get();
    fragment.accountManager = this.accountManagerProvider.get();
  }
}
