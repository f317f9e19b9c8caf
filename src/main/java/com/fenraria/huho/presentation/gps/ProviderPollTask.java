/*
 * Polls, on the main thread, whether the GPS or network location provider has become enabled, and
 * stores each result in the service's gpsEnabled and networkEnabled flags. When either flag is
 * set, it cancels the service's timer and registers that provider's listener. All shared state
 * lives in LocationService fields: locationManager, timer, context and the two listeners.
 */
package com.fenraria.huho.presentation.gps;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.TimerTask;

/**
 * Polling task scheduled while no provider is enabled. It cancels the service's current timer once
 * a provider is found.
 */
class ProviderPollTask extends TimerTask {
    final LocationService service;
    /**
     * getMainLooper works from any thread, so the task can be built off the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    ProviderPollTask(LocationService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // The Timer thread has no Looper. Posting to the main looper lets requestLocationUpdates
        // deliver listener calls on the main thread.
        handler.post(() -> {
            try {
                // If the check throws, the flag keeps its previous value.
                service.gpsEnabled = service.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception e) {
            }
            try {
                service.networkEnabled = service.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception e) {
            }
            // With both providers off nothing changes, so the timer fires the task again on its
            // next period.
            if (!service.gpsEnabled && !service.networkEnabled) {
                Log.d(LocationService.TAG, "timer continue");
            } else {
                if (service.gpsEnabled) {
                    Log.d(LocationService.TAG, "gps_provider is started");
                    // Cancels whichever Timer service.timer holds at this moment. Cancelling it
                    // twice when both providers are on has no further effect.
                    service.timer.cancel();
                    // Below API 23 the permission check is skipped. From 23 on, both fine and
                    // coarse must be granted. Without them the timer is still cancelled but no
                    // updates are requested. The request asks for updates at most every 30000 ms
                    // with no minimum distance.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (service.context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED&& service.context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED))
                        service.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 30000, 0, service.gpsListener);
                }
                // Not an else branch: with both providers on, both listeners get registered in one
                // run.
                if (service.networkEnabled) {
                    Log.d(LocationService.TAG, "network_provider is started");
                    service.timer.cancel();
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (service.context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED&& service.context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED))
                        service.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 30000, 0, service.networkListener);
                }
            }
        });
    }
}
