/*
 * Builds a url-encoded form request for the "mca" endpoint value that sends one member-id string
 * under cms, followed by the shared token, owner, device, version and location fields and the dev
 * argument. The inherited token, ownerId, latitude and longitude must hold pairs before toBody
 * runs.
 */
package com.fenraria.huho.data.datasource.net.requests;

import android.support.v4.util.Pair;

import com.fenraria.huho.data.utils.DataUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

public class McaRequest extends Request {

    Pair<String, String> memberIdsPair;

    public McaRequest(String memberIds, String appVersion) {
        endpoint = new Pair<>("p", "mca");
        // All member ids travel in this single String. Any separator between them must already be
        // URL-safe, because toBody passes it through addEncoded.
        memberIdsPair = new Pair<>("cms", memberIds);
        androidId = new Pair<>("ah", DataUtils.getDeviceId());
        androidSdk = new Pair<>("as", DataUtils.getReleaseVersionCode());
        this.appVersion = new Pair<>("av", appVersion);
    }

    @Override
    public final RequestBody toBody(String dev) {
        // The write order is endpoint, cms, token, ownerId, then the device, version and location
        // pairs, then dev.
        return new FormEncodingBuilder()
                .addEncoded(endpoint.first, endpoint.second)
                .addEncoded(memberIdsPair.first, memberIdsPair.second)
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
