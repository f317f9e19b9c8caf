/*
 * Implements ThreadExecutor over one ThreadPoolExecutor made in the constructor; execute only
 * hands the runnable to the pool and returns without waiting for it.
 */
package com.fenraria.huho.data.executor;

import com.fenraria.huho.domain.executor.ThreadExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Runs the use cases on a pool of background threads.
 */
@Singleton
public class JobExecutor implements ThreadExecutor {
    private final ThreadPoolExecutor threadPoolExecutor;

    @Inject
    public JobExecutor() {
        // Core size 3, maximum 5, and a ten-second keep-alive for threads above the core; the
        // LinkedBlockingQueue has no capacity bound, so execute never rejects a task for lack of
        // room.
        threadPoolExecutor = new ThreadPoolExecutor(3, 5, 10, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
    }

    @Override
    public void execute(Runnable runnable) {
        threadPoolExecutor.execute(runnable);
    }
}
