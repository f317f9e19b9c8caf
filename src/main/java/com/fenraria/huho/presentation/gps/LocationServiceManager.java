/*
 * Connects an Activity to LocationService and turns location results into the simpler available,
 * unavailable and declined signals of LocationServiceManagerCallback. The constructor registers
 * this manager as a service callback, so every later fix reaches it. requestLastLocation checks
 * the service's GPS flag. If it is set, it reads the last known location from the best enabled
 * coarse provider, stores it in the "Location" preferences and reports the outcome. If it is not
 * set, it shows a dialog that either opens the system location settings or reports that the user
 * declined.
 */
package com.fenraria.huho.presentation.gps;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.Huho.R;
import com.afollestad.materialdialogs.MaterialDialog;

public class LocationServiceManager implements LocationServiceCallback{

    LocationServiceManagerCallback callback;
    public LocationService locationService;
    Activity activity;

    public LocationServiceManager(Activity activity, LocationService locationService, LocationServiceManagerCallback callback) {
        this.activity = activity;
        this.locationService = locationService;
        this.callback = callback;
        // The singleton service keeps a reference to this manager, and through it to the activity,
        // until removeCallback is called with it.
        this.locationService.addCallback(this);
    }

    public final void requestLastLocation() {
        if (locationService.gpsEnabled) {
            Location location = null;
            // The two branches do the same lookup; on API 23+ it runs only when both location
            // permissions are granted, otherwise location stays null and onLocationUnavailable is
            // reported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if ((locationService.context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) && locationService.context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Uses coarse accuracy with enabledOnly true, so the chosen provider can be
                    // network even though only the GPS flag was checked, and none (null, no
                    // location) once every provider has been turned off since the flag was set.
                    Criteria criteria = new Criteria();
                    criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                    String provider = locationService.locationManager.getBestProvider(criteria, true);
                    location = provider == null ? null : locationService.locationManager.getLastKnownLocation(provider);
                    if (location != null) {
                        locationService.context.getSharedPreferences("Location", Context.MODE_PRIVATE)
                                .edit()
                                .putFloat("lat", (float) location.getLatitude())
                                .putFloat("lng", (float) location.getLongitude())
                                .apply();
                    } else
                        Log.d(LocationService.TAG, "location unavailable");
                }
            }
            else{
                // Below API 23 there is no runtime permission check before the lookup.
                Criteria criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                String provider = locationService.locationManager.getBestProvider(criteria, true);
                location = provider == null ? null : locationService.locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    locationService.context.getSharedPreferences("Location", Context.MODE_PRIVATE)
                            .edit()
                            .putFloat("lat", (float) location.getLatitude())
                            .putFloat("lng", (float) location.getLongitude())
                            .apply();
                } else
                    Log.d(LocationService.TAG, "location unavailable");

            }
            // The outcome is reported in every GPS-enabled path, even when the cached preferences
            // were left unchanged.
            if (location == null)
                callback.onLocationUnavailable();
            else
                callback.onLocationAvailable();
        } else {
            // Shown whenever the GPS flag is false, even if the network provider is on.
            new MaterialDialog.Builder(activity)
                    .content(R.string.restrict_gps)
                    .positiveText(R.string.turn)
                    .negativeText(R.string.gps_not_now)
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                        // Opened with request code 0, so the activity gets the result through its
                        // own onActivityResult; this manager does not re-check afterwards.
                        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
                    })
                    .onNegative((dialog, which) -> {
                        dialog.dismiss();
                        callback.onGpsDeclined();
                    })
                    .show();
        }
    }

    @Override
    final public void onLocationChanged(Location location) {
        // Null fixes are ignored. The location itself is not passed on, and onLocationAvailable
        // fires again for every fix from either listener.
        if (location != null)
            callback.onLocationAvailable();
    }
}
