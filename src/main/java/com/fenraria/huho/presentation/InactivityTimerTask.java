/*
 * Timer task that marks the given App inactive by clearing its active flag when it runs.
 */
package com.fenraria.huho.presentation;

import java.util.TimerTask;

public class InactivityTimerTask extends TimerTask {

    final App app;

    public InactivityTimerTask(App app) {
        this.app = app;
    }
    @Override
    public void run() {
        app.active = false;
    }
}
