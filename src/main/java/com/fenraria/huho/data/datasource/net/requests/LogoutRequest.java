/*
 * Builds a url-encoded form request for the "logout" endpoint value. It carries no fields of its
 * own, only the shared owner, token, version, device and location pairs and the dev argument.
 */
package com.fenraria.huho.data.datasource.net.requests;

import android.support.v4.util.Pair;

import com.fenraria.huho.data.utils.DataUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

public class LogoutRequest extends Request{


    /**
     * appVersion is the only argument. The endpoint, version and device pairs are set here, and
     * everything else that toBody writes comes from inherited state.
     */
    public LogoutRequest(String appVersion) {
        this.endpoint = new Pair<>("p", "logout");
        this.appVersion = new Pair<>("av", appVersion);
        androidId = new Pair<>("ah", DataUtils.getDeviceId());
        androidSdk = new Pair<>("as", DataUtils.getReleaseVersionCode());
    }

    @Override
    public final RequestBody toBody(String dev) {
        // ownerId is written before token here, the reverse of the other requests.
        // These inherited pairs are not set in this class.
        return new FormEncodingBuilder()
                .addEncoded(endpoint.first, endpoint.second)
                .addEncoded(ownerId.first, ownerId.second)
                .addEncoded(token.first, token.second)
                .addEncoded(appVersion.first, appVersion.second)
                .addEncoded(androidSdk.first, androidSdk.second)
                .addEncoded(androidId.first, androidId.second)
                .addEncoded(latitude.first, latitude.second)
                .addEncoded(longitude.first, longitude.second)
                .addEncoded("dev", dev)
                .build();
    }
}
