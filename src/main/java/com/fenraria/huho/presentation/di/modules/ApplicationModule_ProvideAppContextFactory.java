/*
 * Exposes the App held by ApplicationModule as a Context, returning the module's value on every
 * get() and failing with NullPointerException if that value is null.
 */
package com.fenraria.huho.presentation.di.modules;

import android.content.Context;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideAppContextFactory implements Factory<Context> {
  private final ApplicationModule module;
  
  private ApplicationModule_ProvideAppContextFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {  
    // The same App comes back on each call, since provideAppContext only returns the module's
    // field.
    Context context = module.provideAppContext();
    if (context == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return context;
  }

  public static Factory<Context> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideAppContextFactory(module);
  }
}
