/*
 * Stand-in for Google Play services' GcmListenerService (play-services-gcm), which is not served
 * here. A push reaches it as the intent the manifest's com.google.android.c2dm.intent.RECEIVE
 * filter lets in; its extras are the message data, with the sender under "from". The message is
 * handled on the calling thread, then the service stops.
 */
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle data = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
            String from = data.getString("from");
            data.remove("from");
            onMessageReceived(from, data);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /**
     * Abstract here; the library gives this method an empty default body.
     */
    public abstract void onMessageReceived(String from, Bundle data);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
