/*
 * Builds the form body that posts text to a conversation. The constructor stores the endpoint,
 * conversation id, text and device fields, and toBody combines them with the token, owner id and
 * location set through Request.
 */
package com.fenraria.huho.data.datasource.net.requests;

import android.support.v4.util.Pair;

import com.fenraria.huho.data.utils.DataUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

/**
 * Sends conversation text to the "ms" endpoint. toBody form-encodes the text as typed.
 * setToken, setOwnerId and setLocation are required before toBody.
 */
public class SendMessageRequest extends Request {
  Pair<String,String> conversationId;
  Pair<String,String> conversationText;

  public SendMessageRequest(String thisConversationId, String thisConversationText,
      String appversion){
    endpoint = new Pair<>("p","ms");
    conversationId = new Pair<>("cid",thisConversationId);
    conversationText = new Pair<>("cte",thisConversationText);
    androidId = new Pair<>("ah", DataUtils.getDeviceId());
    androidSdk = new Pair<>("as", DataUtils.getReleaseVersionCode());
    this.appVersion = new Pair<> ("av",appversion);
  }

  @Override
  public final RequestBody toBody(String dev) {
    // The conversation id and every other value except the text are added unescaped. Passing the
    // raw text through add means characters such as "&" or "=" cannot split it into extra form
    // fields.
    return new FormEncodingBuilder()
        .addEncoded(endpoint.first,endpoint.second)
        .addEncoded(conversationId.first,conversationId.second)
        .add(conversationText.first,conversationText.second)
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
