/*
 * Sets DrawerActivity's injected fields. BaseActivity's injector runs first, then accountManager
 * and locationService are each assigned from their provider's get(). Whether get() returns a new
 * or a shared instance depends on how the provider is bound.
 */
package com.fenraria.huho.presentation.view.activity.base;

import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.gps.LocationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawerActivity_MembersInjector implements MembersInjector<DrawerActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<LocationService> locationServiceProvider;

  @Override
  public void injectMembers(DrawerActivity instance) {
    // A null activity fails here with a clear message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.accountManager = accountManagerProvider.get();
    instance.locationService = locationServiceProvider.get();
  }

  private DrawerActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<AccountManager> accountManagerProvider,
      Provider<LocationService> locationServiceProvider) {
    // These asserts only run when the JVM has assertions enabled. Without them, a null argument
    // shows up later as a NullPointerException inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
  }

  /**
   * Static factory that callers use to get an injector, since the constructor is private.
   */
  public static MembersInjector<DrawerActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<AccountManager> accountManagerProvider,
      Provider<LocationService> locationServiceProvider) {
    return new DrawerActivity_MembersInjector(
        baseInjector, accountManagerProvider, locationServiceProvider);
  }
}
