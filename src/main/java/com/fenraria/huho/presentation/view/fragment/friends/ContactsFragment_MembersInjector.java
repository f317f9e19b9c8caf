/*
 * Fills a ContactsFragment's injected fields. injectMembers rejects a null fragment, lets the
 * BaseFragment injector set the inherited fields first, then stores a FriendPresenter from the
 * provider, asking the provider again on each call. Instances come only from create, because the
 * constructor is private, and its null checks are asserts that run only when assertions are
 * enabled.
 */
package com.fenraria.huho.presentation.view.fragment.friends;

import com.fenraria.huho.presentation.presenter.FriendPresenter;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsFragment_MembersInjector implements MembersInjector<ContactsFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<FriendPresenter> presenterProvider;

  @Override
  public void injectMembers(ContactsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  private ContactsFragment_MembersInjector(MembersInjector<BaseFragment> baseInjector,
      Provider<FriendPresenter> presenterProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContactsFragment> create(MembersInjector<BaseFragment> baseInjector,
      Provider<FriendPresenter> presenterProvider) {  
      return new ContactsFragment_MembersInjector(baseInjector, presenterProvider);
  }
}
