/*
 * Dagger members injector for the avatar fragment. create stores the base-class injector and two
 * providers; injectMembers runs the BaseFragment injection first and then assigns presenter and
 * accountManager from provider.get(). Those direct field writes need the two fields to be visible
 * within this package.
 */
package com.fenraria.huho.presentation.view.fragment.settings.profile.avatar;

import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.presenter.EditAvatarPresenter;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAvatarFragment_MembersInjector implements MembersInjector<EditAvatarFragment> {
  private final MembersInjector<BaseFragment> baseFragmentInjector;
  private final Provider<EditAvatarPresenter> presenterProvider;
  private final Provider<AccountManager> accountManagerProvider;

  private EditAvatarFragment_MembersInjector(
      MembersInjector<BaseFragment> baseFragmentInjector,
      Provider<EditAvatarPresenter> presenterProvider,
      Provider<AccountManager> accountManagerProvider) {  
    // These checks run only when Java assertions are enabled.
    assert baseFragmentInjector != null;
    this.baseFragmentInjector = baseFragmentInjector;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public void injectMembers(EditAvatarFragment instance) {
    // A null target fails fast with this message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, then this fragment's own fields.
    baseFragmentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.accountManager = accountManagerProvider.get();
  }

  public static MembersInjector<EditAvatarFragment> create(
      MembersInjector<BaseFragment> baseFragmentInjector,
      Provider<EditAvatarPresenter> presenterProvider,
      Provider<AccountManager> accountManagerProvider) {  
    return new EditAvatarFragment_MembersInjector(
        baseFragmentInjector, presenterProvider, accountManagerProvider);
  }
}
