/*
 * Builds a url-encoded form request that sends a reply code, a user id and an invite id, followed
 * by the shared fields and the dev argument. The constructor fills the three specific pairs and
 * the device and version pairs. toBody also reads the inherited token, ownerId, latitude and
 * longitude, so those must hold pairs first.
 */
package com.fenraria.huho.data.datasource.net.requests;

import android.support.v4.util.Pair;

import com.fenraria.huho.data.utils.DataUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

/**
 * Form request for the "ir" endpoint value. The reply code, user id and invite id go out as
 * pt, si and ig.
 */
public class InviteReplyRequest extends Request {

    private Pair<String, String> replyCodePair;
    private Pair<String, String> userIdPair;
    private Pair<String, String> inviteIdPair;

    /**
     * Parameter order matches the write order in toBody, which is pt, then si, then ig. Nothing
     * checks the values, so an empty reply code is sent as an empty pt field.
     */
    public InviteReplyRequest(String replyCode,
                              String userId,
                              String inviteId,
                              String appVersion) {
        this.endpoint = new Pair<>("p", "ir");
        replyCodePair = new Pair<>("pt", replyCode);
        userIdPair = new Pair<>("si", userId);
        inviteIdPair = new Pair<>("ig", inviteId);
        androidId = new Pair<>("ah", DataUtils.getDeviceId());
        androidSdk = new Pair<>("as", DataUtils.getReleaseVersionCode());
        this.appVersion = new Pair<>("av", appVersion);
    }


    @Override
    public final RequestBody toBody(String dev) {
        // All values use addEncoded, so a caller must escape reserved characters before building
        // this request. The specific pairs come right after the endpoint, before token and
        // ownerId.
        return new FormEncodingBuilder()
                .addEncoded(endpoint.first, endpoint.second)
                .addEncoded(replyCodePair.first, replyCodePair.second)
                .addEncoded(userIdPair.first, userIdPair.second)
                .addEncoded(inviteIdPair.first, inviteIdPair.second)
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
