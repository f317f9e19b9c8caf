/*
 * Delegates each get() to the module's provideNavigator, which creates a Navigator with no
 * arguments, and throws NullPointerException if the module returns null.
 */
package com.fenraria.huho.presentation.di.modules;

import com.fenraria.huho.presentation.navigation.Navigator;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final ApplicationModule module;
  
  private ApplicationModule_ProvideNavigatorFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Navigator get() {  
    // This class holds only the module reference, so every call returns a newly built Navigator.
    Navigator navigator = module.provideNavigator();
    if (navigator == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return navigator;
  }

  public static Factory<Navigator> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideNavigatorFactory(module);
  }
}
