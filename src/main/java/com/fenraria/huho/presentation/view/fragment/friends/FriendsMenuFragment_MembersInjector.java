/*
 * Fills a FriendsMenuFragment's injected fields. injectMembers throws NullPointerException for a
 * null fragment, runs the BaseFragment injector so the inherited fields are set first, then sets
 * accountManager from its provider. Only create builds instances, and the constructor's asserts
 * check for null providers only when assertions are enabled.
 */
package com.fenraria.huho.presentation.view.fragment.friends;

import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsMenuFragment_MembersInjector implements MembersInjector<FriendsMenuFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<AccountManager> accountManagerProvider;

  @Override
  public void injectMembers(FriendsMenuFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.accountManager = accountManagerProvider.get();
  }

  private FriendsMenuFragment_MembersInjector(MembersInjector<BaseFragment> baseInjector,
      Provider<AccountManager> accountManagerProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<FriendsMenuFragment> create(MembersInjector<BaseFragment> baseInjector,
      Provider<AccountManager> accountManagerProvider) {  
      return new FriendsMenuFragment_MembersInjector(baseInjector, accountManagerProvider);
  }
}
