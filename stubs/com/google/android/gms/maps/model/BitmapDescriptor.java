/*
 * Stand-in for the Google Maps Android API's BitmapDescriptor, which is not served here: a
 * marker's look, here just its colour.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final int color;

    BitmapDescriptor(int color) {
        this.color = color;
    }
}
