package com.fenraria.huho.presentation.di.modules;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

/**
 * A module to wrap the Activity state and expose it to the graph.
 */
@Module
public class ActivityModule {
  /**
   * Holds a strong reference to the activity, so a graph built on this module must not outlive it.
   */
  private final Activity activity;

  public ActivityModule(Activity activity) {
    this.activity = activity;
  }

  /**
   * Expose the activity to dependents in the graph.
   */
  @Provides Activity activity() {
    return this.activity;
  }
}
