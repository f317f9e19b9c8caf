package com.fenraria.huho.data.datasource.net.requests;

import android.support.v4.util.Pair;

import com.fenraria.huho.data.utils.DataUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

/**
 * Form request for the "i" endpoint value. It always adds a fixed field ide with value "1", which
 * callers cannot change.
 */
public class InviteRequest extends Request {

    private Pair<String, String> inviteAccountPair;
    private Pair<String, String> iconPair;
    private Pair<String, String> inviteDatePair;
    private Pair<String, String> iliPair;
    private Pair<String, String> inviteMessagePair;
    private Pair<String, String> iaaPair;
    private Pair<String, String> iazPair;

    /**
     * Parameter order (ili before inviteDate) differs from the write order in toBody, which is
     * idt, icm, then ili. All are Strings, so a swap compiles silently.
     */
    public InviteRequest(String inviteAccount,
                         String icon,
                         String ili,
                         String inviteDate,
                         String inviteMessage,
                         String iaa,
                         String iaz,
                         String appVersion) {
        this.endpoint = new Pair<>("p", "i");
        // The wire keys differ from the parameter names: inviteAccount→iac, icon→ico,
        // inviteDate→idt, inviteMessage→icm.
        inviteAccountPair = new Pair<>("iac", inviteAccount);
        iconPair = new Pair<>("ico", icon);
        inviteDatePair = new Pair<>("idt", inviteDate);
        iliPair = new Pair<>("ili", ili);
        inviteMessagePair = new Pair<>("icm", inviteMessage);
        iaaPair = new Pair<>("iaa", iaa);
        iazPair = new Pair<>("iaz", iaz);
        androidId = new Pair<>("ah", DataUtils.getDeviceId());
        androidSdk = new Pair<>("as", DataUtils.getReleaseVersionCode());
        this.appVersion = new Pair<>("av", appVersion);
    }


    @Override
    public final RequestBody toBody(String dev) {
        // Values must already be URL-encoded; an unescaped '&' in the message would cut it short.
        // The inherited owner and location pairs must be set.
        return new FormEncodingBuilder()
                .addEncoded(endpoint.first, endpoint.second)
                .addEncoded(inviteAccountPair.first, inviteAccountPair.second)
                .addEncoded(iconPair.first, iconPair.second)
                .addEncoded(inviteDatePair.first, inviteDatePair.second)
                .addEncoded(inviteMessagePair.first, inviteMessagePair.second)
                .addEncoded(iliPair.first, iliPair.second)
                .addEncoded(iaaPair.first, iaaPair.second)
                .addEncoded(iazPair.first, iazPair.second)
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
