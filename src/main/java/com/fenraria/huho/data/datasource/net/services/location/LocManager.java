/*
 * Finds the device's most recent known position, or null when the app holds neither location
 * permission. The constructor keeps the context and obtains the system LocationManager once.
 * getLocation checks permissions first, then asks each enabled provider for its last fix and keeps
 * the one with the smallest accuracy radius.
 */
package com.fenraria.huho.data.datasource.net.services.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import java.util.List;

public class LocManager {
    private LocationManager locationManager;
    private Context context;

    public LocManager(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public final Location getLocation() {
        // Runtime permission checks exist only from API 23; earlier versions skip straight to the
        // lookup, and either fine or coarse permission is enough.
        if (Build.VERSION.SDK_INT >= 23 &&
                (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED &&
                        context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED)) {
            return null;
        }
        return findLastKnownLocation(locationManager);
    }

    // Picks the most accurate last known location among the enabled providers.
    private static Location findLastKnownLocation(LocationManager locationManager) {
        // Passing true limits the list to enabled providers, so disabled ones are never queried.
        List<String> providers = locationManager.getProviders(true);
        Location bestLocation = null;
        try {
            for (String provider : providers) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location == null) {
                    continue;
                }
                // Accuracy is a radius in metres, so smaller is better: a 10 m fix replaces a 50 m
                // one.
                if (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy()) {
                    bestLocation = location;
                }
            }
        } catch (SecurityException se) {
            // On a SecurityException the loop stops and the best fix found so far, possibly null,
            // is returned.
            se.printStackTrace();
        }
        return bestLocation;
    }
}
