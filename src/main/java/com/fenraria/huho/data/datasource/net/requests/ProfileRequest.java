/*
 * Builds the form body for the "profile" endpoint. The constructor fixes the endpoint, user id,
 * type, app version and device values, and toBody joins them with the token, owner id and location
 * pairs set through Request, ending with "dev".
 */
package com.fenraria.huho.data.datasource.net.requests;

import android.support.v4.util.Pair;

import com.fenraria.huho.data.utils.DataUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

/**
 * Profile request with "t" always "0". toBody reads the token, ownerId and location pairs
 * without checks, so their setters must be called beforehand.
 */
public class ProfileRequest extends Request {
  Pair<String,String> userId;
  Pair<String,String> type;
  public ProfileRequest(String thisUserId, String appVersion) {
    endpoint = new Pair<>("p","profile");
    userId = new Pair<>("si",thisUserId);
    type = new Pair<>("t","0");
    this.appVersion = new Pair<> ("av",appVersion);
    androidId = new Pair<>("ah", DataUtils.getDeviceId());
    androidSdk = new Pair<>("as", DataUtils.getReleaseVersionCode());
  }

  @Override
  public final RequestBody toBody(String dev) {
    // Here the token sits between "si" and "t", and the app version comes before the SDK and
    // device id. Every value goes in unescaped, so each must already be form-safe.
    return new FormEncodingBuilder()
        .addEncoded(endpoint.first,endpoint.second)
        .addEncoded(userId.first,userId.second)
        .addEncoded(token.first,token.second)
        .addEncoded(type.first,type.second)
        .addEncoded(ownerId.first,ownerId.second)
        .addEncoded(appVersion.first,appVersion.second)
        .addEncoded(androidSdk.first,androidSdk.second)
        .addEncoded(androidId.first,androidId.second)
        .addEncoded(latitude.first,latitude.second)
        .addEncoded(longitude.first,longitude.second)
        .addEncoded("dev",dev)
        .build();
  }
}
