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
  private Pair<String,String> infoA;
  private Pair<String,String> infoZ;
  private Pair<String,String> icon;
  private Pair<String,String> text;

  public ShakerRequest(String thisText, String thisIcon, String thisInfoA, String thisInfoZ,
      String appVersion) {
    endpoint = new Pair<>("p", "shake");
    text = new Pair<>("te", thisText);
    icon = new Pair<>("ico", thisIcon);
    infoA = new Pair<>("iaa", thisInfoA);
    infoZ = new Pair<>("iaz", thisInfoZ);
    androidId = new Pair<>("ah", DataUtils.getDeviceId());
    androidSdk = new Pair<>("as", DataUtils.getReleaseVersionCode());
    this.appVersion = new Pair<> ("av",appVersion);
  }

  @Override
  public final RequestBody toBody(String dev) {
    // Values must already be form-encoded. The dev setting goes last, under "dev".
    return new FormEncodingBuilder()
        .addEncoded(endpoint.first,endpoint.second)
        .addEncoded(text.first,text.second)
        .addEncoded(icon.first,icon.second)
        .addEncoded(infoA.first,infoA.second)
        .addEncoded(infoZ.first,infoZ.second)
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
