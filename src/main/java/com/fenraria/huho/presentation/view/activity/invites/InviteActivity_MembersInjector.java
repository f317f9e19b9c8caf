/*
 * Dagger injector for InviteActivity. The create method pairs the injector for BaseActivity's
 * members with a provider of AccountManager. injectMembers first runs that base injector on the
 * instance, then sets accountManager from one call to the provider. Whether that call returns a
 * shared or a new AccountManager depends on the provider's binding, not on this class.
 */
package com.fenraria.huho.presentation.view.activity.invites;

import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.view.activity.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills InviteActivity's accountManager after the inherited BaseActivity members.
 */
public final class InviteActivity_MembersInjector implements MembersInjector<InviteActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<AccountManager> accountManagerProvider;

  private InviteActivity_MembersInjector(MembersInjector<BaseActivity> baseInjector,
      Provider<AccountManager> accountManagerProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null argument is stored and
    // only fails at the first injectMembers call.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public void injectMembers(InviteActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.accountManager = accountManagerProvider.get();
  }

  public static MembersInjector<InviteActivity> create(MembersInjector<BaseActivity> baseInjector,
      Provider<AccountManager> accountManagerProvider) {
    return new InviteActivity_MembersInjector(baseInjector, accountManagerProvider);
  }
}
