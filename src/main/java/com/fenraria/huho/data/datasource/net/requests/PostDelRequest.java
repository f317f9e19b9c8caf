/*
 * Builds a url-encoded form request for the "pd" endpoint value that names one item id under pi,
 * followed by the shared token, owner, device, version and location fields and the dev argument.
 * The inherited token, ownerId, latitude and longitude must hold pairs before toBody runs.
 */
package com.fenraria.huho.data.datasource.net.requests;

import android.support.v4.util.Pair;

import com.fenraria.huho.data.utils.DataUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

public class PostDelRequest extends Request {

    private Pair<String, String> postIdPair;

    public PostDelRequest(String postId, String appVersion) {
        this.endpoint = new Pair<>("p", "pd");
        // The id is kept as a String and never parsed, so a non-numeric id is sent unchanged.
        postIdPair = new Pair<>("pi", postId);
        androidId = new Pair<>("ah", DataUtils.getDeviceId());
        androidSdk = new Pair<>("as", DataUtils.getReleaseVersionCode());
        this.appVersion = new Pair<>("av", appVersion);
    }

    @Override
    public final RequestBody toBody(String dev) {
        // The pi pair comes right after the endpoint, ahead of token and ownerId. All values use
        // addEncoded and must already be URL-safe.
        return new FormEncodingBuilder()
                .addEncoded(endpoint.first, endpoint.second)
                .addEncoded(postIdPair.first, postIdPair.second)
                .addEncoded(token.first, token.second)
                .addEncoded(ownerId.first, ownerId.second)
                .addEncoded(androidId.first, androidId.second)
                .addEncoded(androidSdk.first, androidSdk.second)
                .addEncoded(appVersion.first, appVersion.second)
                .addEncoded(latitude.first, latitude.second)
                .addEncoded(longitude.first, longitude.second)
                .addEncoded("dev", dev)
                .build();
    }
}
