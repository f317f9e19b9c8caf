package com.fenraria.huho.data.datasource.net.requests;

import android.support.v4.util.Pair;

import com.fenraria.huho.data.utils.DataUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

/**
 * Form request for the "fresh" endpoint value. It has the same fields in the same order as
 * GetOnlineRequest and NearbyRequest and differs only in the endpoint value.
 */
public class FreshRequest extends Request {

    private Pair<String, String> textPair;
    private Pair<String, String> iconPair;
    private Pair<String, String> iaaPair;
    private Pair<String, String> iazPair;

    /**
     * The arguments map in order onto the keys te, ico, iaa and iaz. They are plain Strings, so
     * swapped arguments still compile.
     */
    public FreshRequest(String te,
                        String ico,
                        String iaa,
                        String iaz,
                        String appVersion) {
        this.endpoint = new Pair<>("p", "fresh");
        textPair = new Pair<>("te", te);
        iconPair = new Pair<>("ico", ico);
        iaaPair = new Pair<>("iaa", iaa);
        iazPair = new Pair<>("iaz", iaz);
        androidId = new Pair<>("ah", DataUtils.getDeviceId());
        androidSdk = new Pair<>("as", DataUtils.getReleaseVersionCode());
        this.appVersion = new Pair<>("av", appVersion);
    }


    @Override
    public final RequestBody toBody(String dev) {
        // Request-specific fields come before the inherited owner and location fields, which this
        // constructor does not set. Values must already be URL-encoded.
        return new FormEncodingBuilder()
                .addEncoded(endpoint.first, endpoint.second)
                .addEncoded(textPair.first, textPair.second)
                .addEncoded(iconPair.first, iconPair.second)
                .addEncoded(iaaPair.first, iaaPair.second)
                .addEncoded(iazPair.first, iazPair.second)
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
