package com.fenraria.huho.data.executor;

import dagger.internal.Factory;

/**
 * The single enum INSTANCE is shared, but each get() builds a fresh JobExecutor with its own
 * thread pool.
 */
public enum JobExecutor_Factory implements Factory<JobExecutor> {
  INSTANCE;

  @Override
  public JobExecutor get() {
    return new JobExecutor();
  }

  public static Factory<JobExecutor> create() {
    return INSTANCE;
  }
}
