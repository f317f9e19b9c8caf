/*
 * Builds a url-encoded form request for the "foa" endpoint value that carries one free-text value
 * under oa. The shared device and version pairs are set in the constructor, and toBody adds the
 * inherited token, owner and location pairs after oa. oa is the only value here passed through
 * add.
 */
package com.fenraria.huho.data.datasource.net.requests;

import android.support.v4.util.Pair;

import com.fenraria.huho.data.utils.DataUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

public class FoaRequest extends Request {

    private Pair<String, String> oaPair;

    public FoaRequest(String oa, String appVersion) {
        this.endpoint = new Pair<>("p", "foa");
        // Because toBody escapes this value with add, text like "a%41" keeps its % as a literal
        // character. addEncoded would instead pass %41 through as an already encoded byte.
        oaPair = new Pair<>("oa", oa);
        androidId = new Pair<>("ah", DataUtils.getDeviceId());
        androidSdk = new Pair<>("as", DataUtils.getReleaseVersionCode());
        this.appVersion = new Pair<>("av", appVersion);
        // The device pair is set here with the value "dev". toBody writes its dev entry from the
        // method argument instead.
        this.device = new Pair<>("dev", "dev");
    }


    @Override
    public final RequestBody toBody(String dev) {
        // The search text is form-encoded; the other values go in as given, in the order listed.
        // dev goes out under the literal key "dev" with the argument's value.
        return new FormEncodingBuilder()
                .addEncoded(endpoint.first, endpoint.second)
                .add(oaPair.first, oaPair.second)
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
