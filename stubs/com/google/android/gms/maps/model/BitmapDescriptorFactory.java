/*
 * Stand-in for the Google Maps Android API's BitmapDescriptorFactory, which is not served here.
 */
package com.google.android.gms.maps.model;

import android.graphics.Color;

public final class BitmapDescriptorFactory {
    // the default marker is red
    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor(Color.rgb(0xE5, 0x39, 0x35));
    }
}
