/*
 * Sets up process-wide state when the application starts. It builds the Dagger
 * ApplicationComponent, sends RxJava plugin errors to a warning log, starts Crashlytics through
 * Fabric and installs the Picasso singleton. The component must be built before Picasso because
 * the Picasso setup takes its image download interactor from it. The public flags and timer fields
 * are shared with the rest of the app, and InactivityTimerTask clears active when it runs.
 */
package com.fenraria.huho.presentation;

import android.app.Application;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.fenraria.huho.presentation.di.components.ApplicationComponent;
import com.fenraria.huho.presentation.di.components.DaggerApplicationComponent;
import com.fenraria.huho.presentation.di.modules.ApplicationModule;
import com.fenraria.huho.presentation.view.adapters.ImageLoadRequestHandler;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

import io.fabric.sdk.android.Fabric;

import java.util.Timer;
import java.util.TimerTask;

import rx.plugins.RxJavaErrorHandler;
import rx.plugins.RxJavaPlugins;

public class App extends Application {

    public ApplicationComponent appComponent;

    public boolean active = false;
    public boolean mainActivityRunning = false;

    private final long timeoutMillis = 2000;

    public Timer inactivityTimer;
    public TimerTask inactivityTask;
    /**
     * Static, so it is shared across the process; -1 means no chat is open.
     */
    private static long openChatId = -1;

    public static long getOpenChatId() {
        return openChatId;
    }

    public static void setOpenChatId(long openChatId) {
        App.openChatId = openChatId;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        appComponent = DaggerApplicationComponent.builder().applicationModule(new ApplicationModule(this)).build();

        // Errors reported to the RxJava plugin handler are logged at warning level under the tag
        // Error; the handler does nothing else with them.
        RxJavaPlugins.getInstance().registerErrorHandler(new RxJavaErrorHandler() {
            @Override
            public final void handleError(Throwable e) {
                Log.w("Error", e);
            }
        });

        Fabric.with(this, new Crashlytics.Builder().core(
                new CrashlyticsCore.Builder().disabled(false).build()).build());

        Picasso.Builder builder = new Picasso.Builder(this);
        builder.addRequestHandler(new ImageLoadRequestHandler(appComponent.getImageDownloadInteractor()));
        builder.memoryCache(new LruCache(getApplicationContext()));
        // setSingletonInstance throws if a Picasso singleton already exists, so this must run
        // before any other code asks Picasso for its default instance.
        Picasso.setSingletonInstance(builder.build());
    }


}
