/*
 * Supplies the Activity held by an ActivityModule to the dependency graph by calling the module's
 * provider method on every get() and rejecting a null result.
 */
package com.fenraria.huho.presentation.di.modules;

import android.app.Activity;

import dagger.internal.Factory;

public final class ActivityModule_ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;
  
  private ActivityModule_ActivityFactory(ActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {  
    Activity activity = module.activity();
    // A null here would break the non-null contract of the binding, so lookup fails immediately
    // instead of passing null onward.
    if (activity == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return activity;
  }

  public static Factory<Activity> create(ActivityModule module) {  
    return new ActivityModule_ActivityFactory(module);
  }
}
