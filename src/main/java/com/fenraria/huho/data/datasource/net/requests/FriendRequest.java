/*
 * Builds a url-encoded form request that sends a page value, a field code and a phone-number
 * string, followed by the shared fields. The constructor pairs each argument with its short key
 * and fills the device and version pairs. toBody writes the three specific pairs first, then the
 * inherited token and owner pairs, the device and version pairs, the location pairs and the dev
 * argument.
 */
package com.fenraria.huho.data.datasource.net.requests;

import android.support.v4.util.Pair;

import com.fenraria.huho.data.utils.DataUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

/**
 * Form request for the "friend" endpoint value, carrying te, a field code and ili ahead of the
 * shared fields.
 */
public class FriendRequest extends Request {

    private Pair<String, String> pagePair;
    private Pair<String, String> fieldCodePair;
    /**
     * Every number travels in this one String under ili, the same key InviteRequest uses for its
     * user ids. Any joining of several numbers into one value must happen before the constructor
     * is called.
     */
    private Pair<String, String> phoneNumbersPair;

    /**
     * All four parameters are Strings, so swapping page and fieldCode at a call site still
     * compiles. The keys te and fd follow parameter position, not meaning.
     */
    public FriendRequest(String page,
                         String fieldCode,
                         String phoneNumbers,
                         String appVersion) {
        this.endpoint = new Pair<>("p", "friend");
        pagePair = new Pair<>("te", page);
        fieldCodePair = new Pair<>("fd", fieldCode);
        phoneNumbersPair = new Pair<>("ili", phoneNumbers);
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
                .addEncoded(pagePair.first, pagePair.second)
                .addEncoded(fieldCodePair.first, fieldCodePair.second)
                .addEncoded(phoneNumbersPair.first, phoneNumbersPair.second)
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
