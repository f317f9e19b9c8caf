/*
 * Fills a ChatsListFragment's injected fields. After a null check, the BaseFragment injector fills
 * the inherited members, then the presenter and account manager are taken from their providers.
 * Instances come only from the static create method, and the private constructor stores the three
 * collaborators in final fields that every call to injectMembers reuses.
 */
package com.fenraria.huho.presentation.view.fragment.chat.list;

import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.presenter.ChatListPresenter;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatsListFragment_MembersInjector implements MembersInjector {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<ChatListPresenter> presenterProvider;
  private final Provider<AccountManager> accountManagerProvider;

  @Override
  public final void injectMembers(Object instance) {
    // The cast comes before the null check: a null instance casts without error and is then
    // rejected with a NullPointerException.
    ChatsListFragment fragment = (ChatsListFragment) instance;
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(fragment);
    fragment.presenter = this.presenterProvider.get();
    fragment.accountManager = this.accountManagerProvider.get();
  }

  private ChatsListFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector, 
      Provider<ChatListPresenter> presenterProvider, 
      Provider<AccountManager> accountManagerProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<ChatsListFragment> create(MembersInjector<BaseFragment> baseInjector, 
      Provider<ChatListPresenter> presenterProvider, 
      Provider<AccountManager> accountManagerProvider) {  
      return new ChatsListFragment_MembersInjector(baseInjector, presenterProvider, accountManagerProvider);
  }
}
