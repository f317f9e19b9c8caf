/*
 * Builds the form for the "shake" endpoint from a page, a gender and an age range, plus the device
 * and session fields that Request keeps. The constructor stores all four filter values as strings
 * without checking them, so an empty or inverted age range is sent as given. toBody lists them
 * after the endpoint and before the token and owner id.
 */
package com.fenraria.huho.data.datasource.net.requests;

import android.support.v4.util.Pair;

import com.fenraria.huho.data.utils.DataUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

/**
 * Form request for the "shake" endpoint. As with the other requests, toBody throws a
 * NullPointerException unless setToken, setOwnerId and setLocation were called first.
 */
public class ShakerRequest extends Request {
  private Pair<String,String> minAge;
  private Pair<String,String> maxAge;
  private Pair<String,String> gender;
  private Pair<String,String> page;

  public ShakerRequest(String thisPage, String thisGender, String thisMinAge, String thisMaxAge,
      String appVersion) {
    endpoint = new Pair<>("p", "shake");
    // The page goes under "te", the same key PostListRequest uses for its page and PostRequest
    // uses for its text.
    page = new Pair<>("te", thisPage);
    gender = new Pair<>("ico", thisGender);
    minAge = new Pair<>("iaa", thisMinAge);
    maxAge = new Pair<>("iaz", thisMaxAge);
    // The device id and SDK version are read once, at construction, not when toBody runs.
    androidId = new Pair<>("ah", DataUtils.getDeviceId());
    androidSdk = new Pair<>("as", DataUtils.getReleaseVersionCode());
    this.appVersion = new Pair<> ("av",appVersion);
  }

  @Override
  public final RequestBody toBody(String dev) {
    // Values must already be form-encoded. The dev setting goes last, under "dev".
    return new FormEncodingBuilder()
        .addEncoded(endpoint.first,endpoint.second)
        .addEncoded(page.first,page.second)
        .addEncoded(gender.first,gender.second)
        .addEncoded(minAge.first,minAge.second)
        .addEncoded(maxAge.first,maxAge.second)
        .addEncoded(token.first,token.second)
        .addEncoded(ownerId.first,ownerId.second)
        .addEncoded(androidId.first,androidId.second)
        .addEncoded(androidSdk.first,androidSdk.second)
        .addEncoded(appVersion.first,appVersion.second)
        .addEncoded(latitude.first,latitude.second)
        .addEncoded(longitude.first,longitude.second)
        .addEncoded("dev",dev)
        .build();
  }
}
