/*
 * Holds the location state shared by the two listeners and LocationServiceManager: context,
 * LocationManager, one GPS and one network listener, provider flags, the poll timer and the
 * callback list. The other classes read and write the package-private fields directly, so the
 * flags show the result of the last startup check or provider event. startLocationUpdates checks
 * both providers, then either starts a poll timer when neither is on or registers a listener for
 * each enabled provider. Fixes reach callers only through callbacks added with addCallback.
 */
package com.fenraria.huho.presentation.gps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LocationService {
    public static final String TAG = LocationService.class.getName();
    public Context context;
    public LocationManager locationManager;
    /**
     * The listeners are built in field initializers, before the constructor sets context; they
     * keep this service and read its context only when an event arrives.
     */
    public LocationListener gpsListener = new GpsLocationListener(this);
    public LocationListener networkListener = new NetworkLocationListener(this);
    Timer timer;
    List<LocationServiceCallback> callbacks;
    boolean gpsEnabled = false;
    boolean networkEnabled = false;

    /**
     * Any exception is printed and swallowed, so construction always completes; fields not reached
     * stay null.
     */
    @Inject
    public LocationService(Context context) {
        try {
            this.context = context;
            callbacks = new ArrayList<>();
            if (locationManager == null)
                locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Try starting real-time location updates from each provider available.
     * There may be no location provider if both gps and network settings are off or because of internal error.
     */
    public final void startLocationUpdates() {
        // If isProviderEnabled throws, including when locationManager is null, the flag keeps its
        // previous value, false on a first call.
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
        }
        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
        }
        if (!gpsEnabled && !networkEnabled) {
            // With neither provider on, polling starts instead: first after 10 s, then every 15 s
            // (10 s, 25 s, 40 s...), until ProviderPollTask finds a provider enabled.
            timer = new Timer();
            timer.scheduleAtFixedRate(new ProviderPollTask(this), 10000, 15000);
            Log.d(TAG, "timer starts");
        } else {
            if (gpsEnabled) {
                Log.d(TAG, "gps_provider is started");
                // Below API 23 there is no runtime check; on 23+ both fine and coarse permission
                // must be granted, otherwise the provider is not registered even though its flag
                // stays true.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED))
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 30000, 0, gpsListener);
            }
            if (networkEnabled) {
                Log.d(TAG, "network_provider is started");
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED))
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 30000, 0, networkListener);
            }
        }
    }

    /**
     * Add an instance that implements the location change callback interface.
     */
    public final void addCallback(LocationServiceCallback callback) {
        // ArrayList allows duplicates: a callback added twice is called twice for each fix.
        callbacks.add(callback);
    }

    /**
     * Remove a previously added callback.
     */
    public final void removeCallback(LocationServiceCallback callback) {
        // Removes only the first matching entry, so a callback added twice needs two removals.
        callbacks.remove(callback);
    }
}
