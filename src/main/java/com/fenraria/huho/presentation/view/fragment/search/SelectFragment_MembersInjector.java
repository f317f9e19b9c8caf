/*
 * Injects a SelectFragment: create stores the BaseFragment injector with providers for a
 * SearchPresenter and an AccountManager. injectMembers rejects a null fragment, runs the base
 * injector, then sets presenter and accountManager directly on the fragment.
 */
package com.fenraria.huho.presentation.view.fragment.search;

import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.presenter.SearchPresenter;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectFragment_MembersInjector implements MembersInjector<SelectFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<SearchPresenter> presenterProvider;
  private final Provider<AccountManager> accountManagerProvider;

  private SelectFragment_MembersInjector(MembersInjector<BaseFragment> baseInjector,
      Provider<SearchPresenter> presenterProvider,
      Provider<AccountManager> accountManagerProvider) {  
    // These asserts run only when Java assertions are enabled, so otherwise a null argument goes
    // unnoticed until injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public final void injectMembers(SelectFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    // SelectFragment calls accountManager.getAccount() right after requesting injection in
    // onCreate, so this field needs a value by then.
    instance.accountManager = accountManagerProvider.get();
  }

  public static MembersInjector<SelectFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<SearchPresenter> presenterProvider,
      Provider<AccountManager> accountManagerProvider) {  
      return new SelectFragment_MembersInjector(baseInjector, presenterProvider, accountManagerProvider);
  }
}
