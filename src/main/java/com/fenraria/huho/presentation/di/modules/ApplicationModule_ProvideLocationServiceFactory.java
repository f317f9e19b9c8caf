/*
 * Supplies a LocationService by delegating each get() to ApplicationModule, which constructs one
 * around the App; a null result is rejected with NullPointerException.
 */
package com.fenraria.huho.presentation.di.modules;

import com.fenraria.huho.presentation.gps.LocationService;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideLocationServiceFactory implements Factory<LocationService> {
  private final ApplicationModule module;
  
  private ApplicationModule_ProvideLocationServiceFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public LocationService get() {  
    // No caching happens here, so two calls to get() yield two LocationService objects built by
    // the module.
    LocationService locationService = module.provideLocationService();
    if (locationService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return locationService;
  }

  public static Factory<LocationService> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideLocationServiceFactory(module);
  }
}
