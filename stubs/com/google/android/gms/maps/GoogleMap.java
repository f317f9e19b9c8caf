/*
 * Stand-in for the Google Maps Android API's GoogleMap, which is not served here. It keeps the
 * markers and the camera target it is given and has its MapView draw them.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public final List<Marker> markers = new ArrayList<>();
    public LatLng cameraTarget;
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private OnMarkerClickListener onMarkerClickListener;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * The listener is kept but never called, because this stub has no touch handling; Google's map
     * calls it when a marker is tapped.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        view.invalidate();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
