package com.fenraria.huho.domain.executor;

import rx.Scheduler;

/**
 * Thread abstraction that supplies the scheduler on which results are delivered.
 */
public interface PostExecutionThread {
  /**
   * Results are delivered on this scheduler; the work itself runs on a ThreadExecutor.
   */
  Scheduler getScheduler();
}
