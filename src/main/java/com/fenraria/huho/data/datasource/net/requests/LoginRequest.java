package com.fenraria.huho.data.datasource.net.requests;

import android.support.v4.util.Pair;

import com.fenraria.huho.data.utils.DataUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

/**
 * Form request for the "login" endpoint value. Unlike the other requests shown, it sends
 * registrationId instead of token and ownerId.
 */
public class LoginRequest extends Request {

    Pair<String, String> oaPair;
    Pair<String, String> opPair;
    Pair<String, String> ouPair;

    public LoginRequest(String oa, String op, String ou, String appVersion) {
        endpoint = new Pair<>("p", "login");
        oaPair = new Pair<>("oa", oa);
        opPair = new Pair<>("op", op);
        ouPair = new Pair<>("ou", ou);
        this.appVersion = new Pair<>("av", appVersion);
        androidId = new Pair<>("ah", DataUtils.getDeviceId());
        androidSdk = new Pair<>("as", DataUtils.getReleaseVersionCode());
        // toBody reads only device.first, the key. The value actually sent is the dev argument,
        // not the "dev" stored here.
        device = new Pair<>("dev", "dev");
    }

    @Override
    public final RequestBody toBody(String dev) {
        // The typed login name is form-encoded; the other values go in as given. The inherited
        // registrationId, latitude and longitude must already hold pairs.
        return new FormEncodingBuilder()
                .addEncoded(endpoint.first, endpoint.second)
                .add(oaPair.first, oaPair.second)
                .addEncoded(opPair.first, opPair.second)
                .addEncoded(registrationId.first, registrationId.second)
                .addEncoded(ouPair.first, ouPair.second)
                .addEncoded(appVersion.first, appVersion.second)
                .addEncoded(androidSdk.first, androidSdk.second)
                .addEncoded(androidId.first, androidId.second)
                .addEncoded(latitude.first, latitude.second)
                .addEncoded(longitude.first, longitude.second)
                .addEncoded(device.first, dev)
                .build();
    }
}
