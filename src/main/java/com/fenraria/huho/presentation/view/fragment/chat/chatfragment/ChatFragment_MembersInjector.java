/*
 * Fills a ChatFragment's injected fields. injectMembers first lets the BaseFragment injector fill
 * the inherited members, then takes a value from each provider for the presenter and account
 * manager fields. The constructor is private, so instances come only from the static create
 * method, and the three collaborators are kept in final fields that are reused for every
 * injection.
 */
package com.fenraria.huho.presentation.view.fragment.chat.chatfragment;

import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.presenter.ChatPresenter;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<ChatPresenter> presenterProvider;
  private final Provider<AccountManager> accountManagerProvider;

  @Override
  public final void injectMembers(Object instance) {
    ChatFragment fragment = (ChatFragment) instance;
    // A null instance is rejected with a NullPointerException before any provider is asked for a
    // value.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are filled before the subclass fields, so the base fragment's state is in
    // place first.
    baseInjector.injectMembers(fragment);
    fragment.presenter = this.presenterProvider.get();
    fragment.accountManager = this.accountManagerProvider.get();
  }

  private ChatFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector, 
      Provider<ChatPresenter> presenterProvider, 
      Provider<AccountManager> accountManagerProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null argument is stored
    // as is.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<ChatFragment> create(MembersInjector<BaseFragment> baseInjector, 
      Provider<ChatPresenter> presenterProvider, 
      Provider<AccountManager> accountManagerProvider) {  
      return new ChatFragment_MembersInjector(baseInjector, presenterProvider, accountManagerProvider);
  }
}
