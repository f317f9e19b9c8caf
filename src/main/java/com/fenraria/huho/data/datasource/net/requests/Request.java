/*
 * Abstract base for the form requests. Subclass constructors fill the endpoint, app version and
 * device pairs, callers chain the setters to add token, owner id, registration id and location,
 * and toBody turns all of it into an OkHttp body. The fields are package-private so subclasses
 * read them directly.
 */
package com.fenraria.huho.data.datasource.net.requests;

import android.location.Location;
import android.support.v4.util.Pair;

import com.squareup.okhttp.RequestBody;

public abstract class Request {
  Pair<String,String> endpoint;
  Pair<String,String> appVersion;
  Pair<String,String> androidId;
  Pair<String,String> androidSdk;
  Pair<String,String> latitude;
  Pair<String,String> longitude;
  Pair<String,String> device;
  Pair<String,String> ownerId;
  Pair<String,String> token;
  Pair<String,String> registrationId;

  abstract public RequestBody toBody(String dev);

  public final Request setToken(String thisToken) {
    token = new Pair<>("oh", thisToken);
    return this;
  }

  public final Request setRegistrationId(String thisRegistrationId) {
    registrationId = new Pair<>("or", thisRegistrationId);
    return this;
  }

  public final Request setOwnerId(String thisOwnerId) {
    ownerId = new Pair<>("oi", thisOwnerId);
    return this;
  }

  /**
   * A null location yields "0.0" for both coordinates, so once this has run toBody never meets a
   * null latitude or longitude.
   */
  public final Request setLocation(Location location){
    if (location == null) {
      latitude = new Pair<>("lat", "0.0");
      longitude = new Pair<>("lng", "0.0");
    } else {
      latitude = new Pair<>("lat", String.valueOf(location.getLatitude()));
      longitude = new Pair<>("lng", String.valueOf(location.getLongitude()));
    }
    return this;
  }
}
