/*
 * Builds a url-encoded form request for the "phcd" endpoint value that names one message within
 * one chat. The chat id goes under cid and the message id under cti, ahead of the shared token,
 * owner, device, version and location fields and the dev argument.
 */
package com.fenraria.huho.data.datasource.net.requests;

import android.support.v4.util.Pair;

import com.fenraria.huho.data.utils.DataUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

public class ImageDownloadRequest extends Request {

    Pair<String, String> chatIdPair;
    /**
     * cti is also the key that MessageListRequest uses for its before-message id. cid carries the
     * chat id here, as it does in the image upload and message list requests.
     */
    Pair<String, String> messageIdPair;

    /**
     * chatId comes before messageId, and toBody writes them in that same order. Both are Strings,
     * so a swap at a call site still compiles.
     */
    public ImageDownloadRequest(String chatId, String messageId, String appVersion) {
        endpoint = new Pair<>("p", "phcd");
        chatIdPair = new Pair<>("cid", chatId);
        messageIdPair = new Pair<>("cti", messageId);
        androidId = new Pair<>("ah", DataUtils.getDeviceId());
        androidSdk = new Pair<>("as", DataUtils.getReleaseVersionCode());
        this.appVersion = new Pair<>("av", appVersion);
    }

    @Override
    public final RequestBody toBody(String dev) {
        // addEncoded does not escape values, so chatId and messageId must already be URL-safe. The
        // inherited owner and location pairs must be set beforehand.
        return new FormEncodingBuilder()
                .addEncoded(endpoint.first, endpoint.second)
                .addEncoded(chatIdPair.first, chatIdPair.second)
                .addEncoded(messageIdPair.first, messageIdPair.second)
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
