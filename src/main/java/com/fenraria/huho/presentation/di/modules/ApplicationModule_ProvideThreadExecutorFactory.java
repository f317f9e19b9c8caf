/*
 * Binds ThreadExecutor to JobExecutor. get() asks jobExecutorProvider for a JobExecutor and passes
 * it through the module, which returns it unchanged as the interface type. Module and provider are
 * supplied once via create(), and a null result becomes a NullPointerException.
 */
package com.fenraria.huho.presentation.di.modules;

import com.fenraria.huho.data.executor.JobExecutor;
import com.fenraria.huho.domain.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideThreadExecutorFactory implements Factory<ThreadExecutor> {
  private final ApplicationModule module;
  private final Provider<JobExecutor> jobExecutorProvider;
  
  private ApplicationModule_ProvideThreadExecutorFactory(ApplicationModule module, Provider<JobExecutor> jobExecutorProvider) {  
    assert module != null;
    this.module = module;
    assert jobExecutorProvider != null;
    this.jobExecutorProvider = jobExecutorProvider;
  }

  @Override
  public ThreadExecutor get() {  
    // The executor returned is the provider's own object, so ThreadExecutor and JobExecutor users
    // share it whenever that provider returns one shared instance.
    ThreadExecutor threadExecutor = module.provideThreadExecutor(jobExecutorProvider.get());
    if (threadExecutor == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return threadExecutor;
  }

  public static Factory<ThreadExecutor> create(ApplicationModule module, Provider<JobExecutor> jobExecutorProvider) {  
    return new ApplicationModule_ProvideThreadExecutorFactory(module, jobExecutorProvider);
  }
}
