package com.fenraria.huho.presentation;

import com.fenraria.huho.domain.executor.PostExecutionThread;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * MainThread (UI Thread) implementation based on
 * {@link rx.Scheduler} which will execute actions on the Android UI thread
 */
@Singleton
public class UIThread implements PostExecutionThread {

    @Inject
    public UIThread() {}

    /**
     * Returns the Android main-thread scheduler on every call. No state is held, so callers can
     * share one instance freely.
     */
    @Override public final Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
