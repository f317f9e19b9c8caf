/*
 * Builds a url-encoded form request for the "nearby" endpoint value with page, gender and minimum
 * and maximum age strings. The constructor stores these under te, ico, iaa and iaz alongside the
 * shared device and version pairs. toBody writes the filter pairs, then the inherited token and
 * owner pairs, the device, version and location pairs, and the dev argument. The fresh and online
 * requests differ from this one only in the endpoint value.
 */
package com.fenraria.huho.data.datasource.net.requests;

import android.support.v4.util.Pair;

import com.fenraria.huho.data.utils.DataUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

public class NearbyRequest extends Request {

    private Pair<String, String> pagePair;
    private Pair<String, String> genderPair;
    private Pair<String, String> minAgePair;
    private Pair<String, String> maxAgePair;

    /**
     * The five Strings are taken as given; ages are not parsed or compared. For example, minAge
     * "abc" is sent as iaa=abc.
     */
    public NearbyRequest(String page,
                         String gender,
                         String minAge,
                         String maxAge,
                         String appVersion) {
        this.endpoint = new Pair<>("p", "nearby");
        pagePair = new Pair<>("te", page);
        genderPair = new Pair<>("ico", gender);
        minAgePair = new Pair<>("iaa", minAge);
        maxAgePair = new Pair<>("iaz", maxAge);
        androidId = new Pair<>("ah", DataUtils.getDeviceId());
        androidSdk = new Pair<>("as", DataUtils.getReleaseVersionCode());
        this.appVersion = new Pair<>("av", appVersion);
    }


    @Override
    public final RequestBody toBody(String dev) {
        // addEncoded sends each value without escaping it again. Latitude and longitude come from
        // inherited pairs that this class never sets, so they must be filled before this call.
        return new FormEncodingBuilder()
                .addEncoded(endpoint.first, endpoint.second)
                .addEncoded(pagePair.first, pagePair.second)
                .addEncoded(genderPair.first, genderPair.second)
                .addEncoded(minAgePair.first, minAgePair.second)
                .addEncoded(maxAgePair.first, maxAgePair.second)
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
