// Stand-in for Fabric's kit registry (crash reporting service, not available here): keeps the kits
// given at start; nothing is reported anywhere.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static Fabric singleton;

    public final Context context;
    public final Object[] kits;

    private Fabric(Context context, Object[] kits) {
        this.context = context;
        this.kits = kits;
    }

    public static Fabric with(Context context, Object... kits) {
        // Each call replaces the instance, whereas Fabric's own with() keeps the first one it
        // made.
        singleton = new Fabric(context, kits);
        return singleton;
    }
}
