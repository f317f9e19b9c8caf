/*
 * Hands out the AccountManager by asking ApplicationModule for it on each get(). The factory is
 * built only through create(), and a null from the module becomes a NullPointerException at
 * lookup.
 */
package com.fenraria.huho.presentation.di.modules;

import com.fenraria.huho.presentation.accountManager.AccountManager;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final ApplicationModule module;
  
  private ApplicationModule_ProvideAccountManagerFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public AccountManager get() {  
    // Each call reaches provideAccountManager, which builds a new AccountManagerImpl, and this
    // class itself keeps no instance between calls.
    AccountManager accountManager = module.provideAccountManager();
    if (accountManager == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return accountManager;
  }

  public static Factory<AccountManager> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideAccountManagerFactory(module);
  }
}
