/*
 * Binds PostExecutionThread to UIThread. get() takes a UIThread from uiThreadProvider and hands it
 * to the module, which returns that same object typed as the interface. The provider and module
 * are fixed at create(), and a null result throws NullPointerException.
 */
package com.fenraria.huho.presentation.di.modules;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.presentation.UIThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePostExecutionThreadFactory implements Factory<PostExecutionThread> {
  private final ApplicationModule module;
  private final Provider<UIThread> uiThreadProvider;
  
  private ApplicationModule_ProvidePostExecutionThreadFactory(ApplicationModule module, Provider<UIThread> uiThreadProvider) {  
    assert module != null;
    this.module = module;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
  }

  @Override
  public PostExecutionThread get() {  
    // Whatever instance the UIThread provider yields, shared or fresh, is exactly what callers of
    // PostExecutionThread receive.
    PostExecutionThread postExecutionThread = module.providePostExecutionThread(uiThreadProvider.get());
    if (postExecutionThread == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return postExecutionThread;
  }

  public static Factory<PostExecutionThread> create(ApplicationModule module, Provider<UIThread> uiThreadProvider) {  
    return new ApplicationModule_ProvidePostExecutionThreadFactory(module, uiThreadProvider);
  }
}
