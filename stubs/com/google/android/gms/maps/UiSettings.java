/*
 * Stand-in for the Google Maps Android API's UiSettings, which is not served here. It keeps the
 * switches it is given.
 */
package com.google.android.gms.maps;

public class UiSettings {
    /**
     * These switches are only stored; nothing in this stub reads them.
     */
    private boolean mapToolbarEnabled = true;
    private boolean allGesturesEnabled = true;

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }
}
