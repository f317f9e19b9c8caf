package com.fenraria.huho.data.datasource.net.requests;

import android.support.v4.util.Pair;

import com.fenraria.huho.data.utils.DataUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

/**
 * Form request for the "ofu" endpoint value, sending a field code as fd, then te, ahead of the
 * shared fields.
 */
public class OfuRequest extends Request {

    private Pair<String, String> fieldCodePair;
    private Pair<String, String> valuePair;

    public OfuRequest(String fieldCode,
                      String value,
                      String appVersion) {
        this.endpoint = new Pair<>("p", "ofu");
        fieldCodePair = new Pair<>("fd", fieldCode);
        valuePair = new Pair<>("te", value);
        androidId = new Pair<>("ah", DataUtils.getDeviceId());
        androidSdk = new Pair<>("as", DataUtils.getReleaseVersionCode());
        this.appVersion = new Pair<>("av", appVersion);
    }


    @Override
    public final RequestBody toBody(String dev) {
        // te, the value typed, is form-encoded; the others go in as given, in this order. The
        // inherited token, ownerId, latitude and longitude must already hold pairs.
        return new FormEncodingBuilder()
                .addEncoded(endpoint.first, endpoint.second)
                .addEncoded(fieldCodePair.first, fieldCodePair.second)
                .add(valuePair.first, valuePair.second)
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
