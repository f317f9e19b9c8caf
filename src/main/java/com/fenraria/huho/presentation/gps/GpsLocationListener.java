/*
 * Handles GPS provider events for a LocationService. Each fix is saved as float lat/lng in the
 * "Location" shared preferences and passed to every callback in the service's list, and on API 23+
 * the service's network listener is then unregistered. When GPS is disabled, the saved coordinates
 * are removed, the service's GPS flag is cleared and a ProviderPollTask is scheduled on a new
 * service timer. Re-enabling GPS only sets the flag again.
 */
package com.fenraria.huho.presentation.gps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.util.Timer;

class GpsLocationListener implements LocationListener {
    final LocationService service;

    GpsLocationListener(LocationService service) {
        this.service = service;
    }

    @Override
    public void onLocationChanged(Location location) {
        service.context.getSharedPreferences("Location", Context.MODE_PRIVATE)
                .edit()
                .putFloat("lat", (float) location.getLatitude())
                .putFloat("lng", (float) location.getLongitude())
                .apply();
        for (LocationServiceCallback callback : service.callbacks)
            callback.onLocationChanged(location);
        // Only on API 23 and above is the network listener removed here; on older versions both
        // listeners stay registered after a GPS fix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (service.context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                service.context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            // Once GPS delivers a location, network updates are stopped
            service.locationManager.removeUpdates(service.networkListener);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Removing both keys means anything that reads the "Location" preferences finds no stored
        // position while GPS is off.
        service.context.getSharedPreferences("Location", Context.MODE_PRIVATE)
                .edit()
                .remove("lat")
                .remove("lng")
                .apply();
        Log.d(LocationService.TAG, "gps disabled");
        service.gpsEnabled = false;
        // The new Timer is stored in the service's shared timer field, the same field
        // startLocationUpdates assigns.
        service.timer = new Timer();
        service.timer.scheduleAtFixedRate(new ProviderPollTask(service), 10000, 15000);
    }

    @Override
    public void onProviderEnabled(String provider) {
        Log.d(LocationService.TAG, "gps enabled");
        // Only the flag changes; no updates are requested again from here.
        service.gpsEnabled = true;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

}
