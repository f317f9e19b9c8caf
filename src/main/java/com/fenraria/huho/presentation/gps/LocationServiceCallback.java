/*
 * Receives each location fix that LocationService's listeners deliver.
 */
package com.fenraria.huho.presentation.gps;

import android.location.Location;

public interface LocationServiceCallback {
    void onLocationChanged(Location location);
}
