package com.fenraria.huho.data.datasource.net.requests;

import android.support.v4.util.Pair;

import com.fenraria.huho.data.utils.DataUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

/**
 * Form request for the "p" endpoint. It carries the same fields as PostListRequest in a different
 * order. setToken, setOwnerId and setLocation must run first, or toBody reads null
 * pairs.
 */
public class PostRequest extends Request {
  private Pair<String,String> targetId;
  private Pair<String,String> sortBy;
  private Pair<String,String> text;
  private Pair<String,String> postType;

  public PostRequest(String thisTargetId, String thisPostType, String thisText,
      String appVersion) {
    this.endpoint = new Pair<>("p","p");
    this.targetId = new Pair<>("si", thisTargetId);
    sortBy = new Pair<>("sb","J");
    this.text = new Pair<>("te", thisText);
    this.postType = new Pair<>("pt",thisPostType);
    androidId = new Pair<>("ah", DataUtils.getDeviceId());
    androidSdk = new Pair<>("as", DataUtils.getReleaseVersionCode());
    this.appVersion = new Pair<> ("av",appVersion);
  }

  @Override
  public final RequestBody toBody(String dev) {
    // The typed text is form-encoded here; the other values go in as given. dev becomes the
    // "dev" value.
    return new FormEncodingBuilder()
        .addEncoded(endpoint.first,endpoint.second)
        .addEncoded(targetId.first,targetId.second)
        .addEncoded(sortBy.first,sortBy.second)
        .add(text.first,text.second)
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
