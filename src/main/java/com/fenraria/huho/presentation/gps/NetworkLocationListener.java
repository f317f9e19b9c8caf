/*
 * Handles network provider events for LocationService: each fix is stored as float lat/lng in the
 * "Location" preferences and passed to every registered callback, and enable or disable events
 * only set the service's network flag.
 */
package com.fenraria.huho.presentation.gps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

class NetworkLocationListener implements LocationListener {

    final LocationService service;

    NetworkLocationListener(LocationService service) {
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
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Unlike the GPS listener, disabling keeps the stored coordinates and starts no polling
        // timer.
        Log.d(LocationService.TAG, "network disabled");
        service.networkEnabled = false;
    }

    @Override
    public void onProviderEnabled(String provider) {
        Log.d(LocationService.TAG, "network enabled");
        // Only the flag changes; updates are not requested again from here.
        service.networkEnabled = true;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
