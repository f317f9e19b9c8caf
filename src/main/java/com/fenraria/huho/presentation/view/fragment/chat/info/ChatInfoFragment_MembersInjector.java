/*
 * Fills a ChatInfoFragment's injected members. injectMembers rejects a null instance, lets the
 * BaseFragment injector fill the inherited fields, then sets the presenter from its provider. The
 * private constructor keeps both collaborators in final fields, and the static create method is
 * the only way to get an instance, typed as a MembersInjector of ChatInfoFragment.
 */
package com.fenraria.huho.presentation.view.fragment.chat.info;

import com.fenraria.huho.presentation.presenter.ChatInfoPresenter;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatInfoFragment_MembersInjector implements MembersInjector {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<ChatInfoPresenter> presenterProvider;

  @Override
  public final void injectMembers(Object instance) {
    ChatInfoFragment fragment = (ChatInfoFragment) instance;
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(fragment);
    // The provider is asked once per injection, so each fragment gets whatever it returns at that
    // moment.
    fragment.presenter = this.presenterProvider.get();
  }

  private ChatInfoFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector, 
      Provider<ChatInfoPresenter> presenterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatInfoFragment> create(MembersInjector<BaseFragment> baseInjector, 
      Provider<ChatInfoPresenter> presenterProvider) {  
      return new ChatInfoFragment_MembersInjector(baseInjector, presenterProvider);
  }
}
