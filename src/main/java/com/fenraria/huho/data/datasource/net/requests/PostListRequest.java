package com.fenraria.huho.data.datasource.net.requests;

import android.support.v4.util.Pair;

import com.fenraria.huho.data.utils.DataUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

/**
 * Form request for the "pl" endpoint. Call setToken, setOwnerId and setLocation before
 * toBody. Until then those pairs are null and toBody throws a NullPointerException.
 */
public class PostListRequest extends Request {
  private Pair<String,String> postType;
  private Pair<String,String> sourceId;
  private Pair<String,String> sortBy;
  private Pair<String,String> page;

  public PostListRequest(String thisPostType, String thisPage, String thisSourceId,
      String appVersion) {
    endpoint = new Pair<>("p","pl");
    postType = new Pair<>("pt",thisPostType);
    sourceId = new Pair<>("si", thisSourceId);
    sortBy = new Pair<>("sb","J");
    page = new Pair<>("te", thisPage);
    androidId = new Pair<>("ah", DataUtils.getDeviceId());
    androidSdk = new Pair<>("as", DataUtils.getReleaseVersionCode());
    this.appVersion = new Pair<> ("av",appVersion);
  }

  @Override
  public final RequestBody toBody(String dev) {
    // addEncoded does not escape, so every value must already be form-encoded. The dev setting is
    // sent last, under "dev".
    return new FormEncodingBuilder()
        .addEncoded(endpoint.first,endpoint.second)
        .addEncoded(sortBy.first,sortBy.second)
        .addEncoded(sourceId.first,sourceId.second)
        .addEncoded(page.first,page.second)
        .addEncoded(postType.first,postType.second)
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
