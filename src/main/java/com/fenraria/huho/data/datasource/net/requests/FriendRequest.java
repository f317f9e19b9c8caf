package com.fenraria.huho.data.datasource.net.requests;

import android.support.v4.util.Pair;

import com.fenraria.huho.data.utils.DataUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

/**
 * Form request for the "friend" endpoint value, carrying te, a friend id and ili ahead of the
 * shared fields.
 */
public class FriendRequest extends Request {

    private Pair<String, String> textPair;
    private Pair<String, String> friendIdPair;
    private Pair<String, String> iliPair;

    public FriendRequest(String te,
                         String pt,
                         String ili,
                         String appVersion) {
        this.endpoint = new Pair<>("p", "friend");
        textPair = new Pair<>("te", te);
        // The pt argument is sent under the key "fd", not "pt", so the parameter name does not
        // match the wire key.
        friendIdPair = new Pair<>("fd", pt);
        iliPair = new Pair<>("ili", ili);
        androidId = new Pair<>("ah", DataUtils.getDeviceId());
        androidSdk = new Pair<>("as", DataUtils.getReleaseVersionCode());
        this.appVersion = new Pair<>("av", appVersion);
    }


    @Override
    public final RequestBody toBody(String dev) {
        // Values go in as already URL-encoded. The inherited token, ownerId, latitude
        // and longitude must already hold pairs.
        return new FormEncodingBuilder()
                .addEncoded(endpoint.first, endpoint.second)
                .addEncoded(textPair.first, textPair.second)
                .addEncoded(friendIdPair.first, friendIdPair.second)
                .addEncoded(iliPair.first, iliPair.second)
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
