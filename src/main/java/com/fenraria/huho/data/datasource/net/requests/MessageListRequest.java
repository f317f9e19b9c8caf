/*
 * Builds a url-encoded form request for the "mh" endpoint value that sends a chat id and a
 * reference message id. The constructor pairs them with cid and cti and sets the shared device and
 * version pairs. toBody writes those two pairs, then the inherited owner, device, version and
 * location pairs, and the dev argument.
 */
package com.fenraria.huho.data.datasource.net.requests;

import android.support.v4.util.Pair;

import com.fenraria.huho.data.utils.DataUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

public class MessageListRequest extends Request {

    Pair<String, String> chatIdPair;
    Pair<String, String> beforeMessageIdPair;

    /**
     * chatId and beforeMessageId are both Strings and are written in parameter order, so a swap at
     * a call site compiles but sends the values under the wrong keys.
     */
    public MessageListRequest(String chatId, String beforeMessageId, String appVersion) {
        endpoint = new Pair<>("p", "mh");
        chatIdPair = new Pair<>("cid", chatId);
        // cti is also used by ImageDownloadRequest for its message id. An empty string here is
        // sent as an empty cti field rather than being left out.
        beforeMessageIdPair = new Pair<>("cti", beforeMessageId);
        androidId = new Pair<>("ah", DataUtils.getDeviceId());
        androidSdk = new Pair<>("as", DataUtils.getReleaseVersionCode());
        this.appVersion = new Pair<>("av", appVersion);
    }

    @Override
    public final RequestBody toBody(String dev) {
        // Values must already be URL-encoded. token, ownerId, latitude and longitude
        // are inherited and not assigned by this constructor.
        return new FormEncodingBuilder()
                .addEncoded(endpoint.first, endpoint.second)
                .addEncoded(chatIdPair.first, chatIdPair.second)
                .addEncoded(beforeMessageIdPair.first, beforeMessageIdPair.second)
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
