/*
 * Builds a url-encoded form request for the "ml" endpoint value with a page value under te,
 * followed by the shared token, owner, device, version and location fields and the dev argument.
 * toBody reads the inherited token, ownerId, latitude and longitude, which this constructor does
 * not assign, so they must hold pairs before toBody runs.
 */
package com.fenraria.huho.data.datasource.net.requests;

import android.support.v4.util.Pair;

import com.fenraria.huho.data.utils.DataUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

public class ChatListRequest extends Request {

    Pair<String, String> pagePair;

    public ChatListRequest(String appVersion, String page) {
        endpoint = new Pair<>("p", "ml");
        androidId = new Pair<>("ah", DataUtils.getDeviceId());
        androidSdk = new Pair<>("as", DataUtils.getReleaseVersionCode());
        // The page string is sent exactly as given; nothing checks that it is numeric.
        pagePair = new Pair<>("te", page);
        this.appVersion = new Pair<>("av", appVersion);
    }

    @Override
    public final RequestBody toBody(String dev) {
        // addEncoded treats each value as already encoded. A value containing %41 is therefore
        // sent unchanged instead of having its % escaped.
        return new FormEncodingBuilder()
                .addEncoded(endpoint.first, endpoint.second)
                .addEncoded(token.first, token.second)
                .addEncoded(ownerId.first, ownerId.second)
                .addEncoded(pagePair.first, pagePair.second)
                .addEncoded(androidId.first, androidId.second)
                .addEncoded(androidSdk.first, androidSdk.second)
                .addEncoded(appVersion.first, appVersion.second)
                .addEncoded(latitude.first, latitude.second)
                .addEncoded(longitude.first, longitude.second)
                .addEncoded("dev", dev)
                .build();
    }
}
