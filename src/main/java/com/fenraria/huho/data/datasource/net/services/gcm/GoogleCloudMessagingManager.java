/*
 * Obtains a GCM registration token and caches it in the "PROFILE" preferences together with the
 * app version code and an expiry time. fetchRegistrationId reads the cache on subscribe. It calls
 * register when the token is missing, was stored under another version code, or has expired, and
 * register asks InstanceID for a token with up to five tries. The result is emitted once, or an
 * error is emitted if no token was obtained.
 */
package com.fenraria.huho.data.datasource.net.services.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.iid.InstanceID;
import com.fenraria.huho.data.R;
import com.fenraria.huho.data.exception.NetworkConnectionException;

import java.io.IOException;
import java.util.Random;

import rx.Observable;
import rx.Subscriber;

public class GoogleCloudMessagingManager {
  private Context context;
  SharedPreferences preferences;

  public GoogleCloudMessagingManager(Context context) {
    this.context = context;
    preferences = context.getSharedPreferences("PROFILE", Context.MODE_PRIVATE);
  }

  /**
   * @return Application's version code from the {@code PackageManager}.
   */
  final int getAppVersion() {
    try {
      PackageInfo packageInfo = context.getPackageManager()
          .getPackageInfo(context.getPackageName(), 0);
      return packageInfo.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      throw new RuntimeException("Could not get package name: " + e);
    }
  }

  /**
   * Fetches a registration token, retrying with exponential backoff, and stores it
   * together with the app's version code and an expiration time.
   */
  final String register() {
    Random random = new Random();
    // The first wait is 2000 to 2999 ms and doubles after each failure, for example 2500, 5000,
    // 10000 and 20000 ms. So at most four sleeps happen before the fifth try.
    long backoff = random.nextInt(1000) + 2000;
    String registrationId = "";
    for (int i = 1; i <= 5; i++) {
      try {
        InstanceID instanceID = InstanceID.getInstance(context);
        registrationId = instanceID.getToken(context.getString(R.string.gcm_defaultSenderId),
            "GCM");
        // An empty token is not stored, and the loop tries again at once without sleeping, because
        // only an IOException leads to the backoff.
        if (registrationId.length() != 0) {
          int appVersion = getAppVersion();
          // The expiry is now plus 604,800,000 ms, which is seven days. The int product fits
          // because it stays below 2^31.
          preferences.edit()
              .putString("registration_id", registrationId)
              .putInt("appVersion", appVersion)
              .putLong("onServerExpirationTimeMs",System.currentTimeMillis() + (1000 * 60 * 60 * 24 * 7))
              .apply();
          break;
        }
      } catch (IOException e) {
        if (i == 5) break;
        try {
          Thread.sleep(backoff);
        } catch (InterruptedException e1) {
          // Restoring the interrupt flag keeps the interruption visible to callers, though the
          // loop still goes on to the next try.
          Thread.currentThread().interrupt();
        }
        backoff *= 2;
      }
    }
    return registrationId;
  }

  public final Observable<String> fetchRegistrationId() {
      return Observable.create(new Observable.OnSubscribe() {
        @Override
        public final void call(Object o) {
          Subscriber subscriber = (Subscriber) o;

        String registrationId = preferences.getString("registration_id", "");

        if (registrationId.length() == 0) {
          registrationId = register();
        } else if (preferences.getInt("appVersion", Integer.MIN_VALUE) != getAppVersion()) {
          registrationId = register();
        } else {
          long now = System.currentTimeMillis();
          // A missing expiry reads as -1, so any current time counts as expired and triggers
          // register.
          long expirationTime = preferences.getLong("onServerExpirationTimeMs", -1);
          boolean expired = now > expirationTime;

          if(expired) {
            registrationId = register();
          }
        }

        if (registrationId == null || registrationId.isEmpty()) {
          subscriber.onError(new NetworkConnectionException());
        } else {
          subscriber.onNext(registrationId);
          subscriber.onCompleted();
        }
        }
      });
  }
}
