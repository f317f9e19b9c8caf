/*
 * Builds a url-encoded form request for the "i" endpoint value that sends an activity, company,
 * time, comment, user-id list and an age range. The constructor maps each argument to its wire key
 * and adds the shared device and version pairs. toBody writes the seven specific pairs, then the
 * inherited token, owner, device, version and location pairs, a fixed ide field and the dev
 * argument. token, ownerId, latitude and longitude are not assigned in this class and must hold
 * pairs before toBody runs.
 */
package com.fenraria.huho.data.datasource.net.requests;

import android.support.v4.util.Pair;

import com.fenraria.huho.data.utils.DataUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

public class InviteRequest extends Request {

    private Pair<String, String> activityPair;
    private Pair<String, String> companyPair;
    private Pair<String, String> timePair;
    private Pair<String, String> userIdsPair;
    private Pair<String, String> commentPair;
    private Pair<String, String> minAgePair;
    private Pair<String, String> maxAgePair;

    /**
     * Parameter order (userIds before time) differs from the write order in toBody, which is
     * idt, icm, then ili. All are Strings, so a swap compiles silently.
     */
    public InviteRequest(String activity,
                         String company,
                         String userIds,
                         String time,
                         String comment,
                         String minAge,
                         String maxAge,
                         String appVersion) {
        this.endpoint = new Pair<>("p", "i");
        // The wire keys differ from the parameter names: activity→iac, company→ico,
        // time→idt, comment→icm, userIds→ili.
        activityPair = new Pair<>("iac", activity);
        // ico holds company here, while the fresh, nearby and online requests send gender under
        // the same key.
        companyPair = new Pair<>("ico", company);
        timePair = new Pair<>("idt", time);
        // ili is the same key FriendRequest uses for its phone-number string. Several user ids
        // have to arrive here already joined into one String.
        userIdsPair = new Pair<>("ili", userIds);
        commentPair = new Pair<>("icm", comment);
        // The ages are Strings with no range check. For example, "40" and "18" go out as iaa=40
        // and iaz=18 unchanged.
        minAgePair = new Pair<>("iaa", minAge);
        maxAgePair = new Pair<>("iaz", maxAge);
        androidId = new Pair<>("ah", DataUtils.getDeviceId());
        androidSdk = new Pair<>("as", DataUtils.getReleaseVersionCode());
        this.appVersion = new Pair<>("av", appVersion);
    }


    @Override
    public final RequestBody toBody(String dev) {
        // ide is always sent with the value "1", whatever the arguments are, and it sits just
        // before dev. Values use addEncoded, so a comment containing spaces or & must already be
        // escaped.
        return new FormEncodingBuilder()
                .addEncoded(endpoint.first, endpoint.second)
                .addEncoded(activityPair.first, activityPair.second)
                .addEncoded(companyPair.first, companyPair.second)
                .addEncoded(timePair.first, timePair.second)
                .addEncoded(commentPair.first, commentPair.second)
                .addEncoded(userIdsPair.first, userIdsPair.second)
                .addEncoded(minAgePair.first, minAgePair.second)
                .addEncoded(maxAgePair.first, maxAgePair.second)
                .addEncoded(token.first, token.second)
                .addEncoded(ownerId.first, ownerId.second)
                .addEncoded(androidId.first, androidId.second)
                .addEncoded(androidSdk.first, androidSdk.second)
                .addEncoded(appVersion.first, appVersion.second)
                .addEncoded(latitude.first, latitude.second)
                .addEncoded(longitude.first, longitude.second)
                .addEncoded("ide", "1")
                .addEncoded("dev", dev)
                .build();
    }
}
