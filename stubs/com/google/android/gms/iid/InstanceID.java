/*
 * Stand-in for Google Play services' InstanceID (com.google.android.gms:play-services-iid), which
 * is not served here. It hands out a registration token per app and sender, made on this device,
 * instead of asking Google's servers for one.
 */
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {
    private final SharedPreferences preferences;

    private InstanceID(Context context) {
        preferences = context.getSharedPreferences("instance_id", Context.MODE_PRIVATE);
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context.getApplicationContext());
    }

    /**
     * Never throws and does no network work, while Google's getToken blocks on a request to its
     * servers and may throw IOException.
     */
    public String getToken(String authorizedEntity, String scope) throws IOException {
        String key = authorizedEntity + ":" + scope;
        String token = preferences.getString(key, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(key, token).apply();
        }
        return token;
    }
}
