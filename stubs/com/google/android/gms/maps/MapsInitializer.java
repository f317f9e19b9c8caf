/*
 * Stand-in for the Google Maps Android API's MapsInitializer, which is not served here. The
 * stand-in map needs no set-up, so it always reports success (0).
 */
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    public static int initialize(Context context) {
        return 0;
    }
}
