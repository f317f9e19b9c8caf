/*
 * Stand-in for the Google Maps Android API's Marker, which is not served here: a marker placed
 * on the stand-in map, drawn as a dot in its icon's colour.
 */
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    public final int color;

    public Marker(MarkerOptions options) {
        position = options.position;
        color = options.icon != null ? options.icon.color : BitmapDescriptorFactory.defaultMarker().color;
    }

    public LatLng getPosition() {
        return position;
    }
}
