/*
 * Dagger factory held as an enum singleton; get builds a new UIThread on every call.
 */
package com.fenraria.huho.presentation;

import dagger.internal.Factory;

public enum UIThread_Factory implements Factory<UIThread> {
  INSTANCE;

  @Override
  public final UIThread get() {
    return new UIThread();
  }

  public static Factory<UIThread> create() {
    return INSTANCE;
  }
}
