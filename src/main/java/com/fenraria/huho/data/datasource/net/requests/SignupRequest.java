/*
 * Builds the signup form. The constructor takes a user name, password, name, e-mail and device,
 * and fills the remaining profile fields with fixed defaults. Request's setters supply the
 * registration id and location, and toBody writes everything in a fixed order, ending with "dev".
 */
package com.fenraria.huho.data.datasource.net.requests;

import android.support.v4.util.Pair;

import com.fenraria.huho.data.utils.DataUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

/**
 * Signup form. toBody reads registrationId, latitude and longitude but not token or ownerId, so
 * setRegistrationId and setLocation must be called before it.
 */
public class SignupRequest extends Request {
  Pair<String,String> ownerAlias;
  Pair<String,String> ownerPassword;
  Pair<String,String> ownerNickname;
  Pair<String,String> ownerMail;
  Pair<String,String> ownerCountry;
  Pair<String,String> ownerAvatar;
  Pair<String,String> ownerGender;
  Pair<String,String> ownerAbout;
  Pair<String,String> ownerPhone;
  Pair<String,String> ownerDescription;
  Pair<String,String> ownerBirthday;
  Pair<String,String> ownerDevice;


  /**
   * Only five profile values and the app version come from the caller. Every other owner field is
   * set in the body below, so changing a default means editing this constructor.
   */
  public SignupRequest (String thisOwnerAlias,String thisPassword,String thisOwnerNickname,
      String thisOwnerMail, String thisOwnerDevice,String appVersion){
    endpoint = new Pair<>("p","signup");
    ownerAlias = new Pair<>("oa",thisOwnerAlias);
    ownerPassword = new Pair<>("op",thisPassword);
    ownerNickname = new Pair<>("on",thisOwnerNickname);
    ownerMail = new Pair<>("om",thisOwnerMail);
    // These profile fields get fixed placeholder values. The "null" entries are the four-letter
    // string, not a Java null, so addEncoded receives text and the literal word is sent.
    ownerCountry = new Pair<>("oc","U");
    ownerAvatar = new Pair<>("ov","null");
    ownerGender = new Pair<>("og","3");
    ownerAbout = new Pair<>("ot","null");
    ownerPhone = new Pair<>("oe","0");
    ownerDescription = new Pair<>("od","null");
    ownerBirthday = new Pair<>("of","19880101");
    // ownerDevice goes under "ou", which is separate from the "dev" key that toBody fills from its
    // argument.
    ownerDevice = new Pair<>("ou",thisOwnerDevice);
    this.appVersion = new Pair<> ("av",appVersion);
    androidId = new Pair<>("ah", DataUtils.getDeviceId());
    // The device id and SDK version are computed here from DataUtils, the same way the other
    // requests do it.
    androidSdk = new Pair<>("as",DataUtils.getReleaseVersionCode());
    // toBody takes only the key of this pair and sends dev as its value.
    device = new Pair<>("dev","dev");
  }
  @Override
  public final RequestBody toBody(String dev) {
    // The typed user name, name and e-mail are form-encoded; the other values, the password hash
    // included, go in as given.
    return new FormEncodingBuilder()
        .addEncoded(endpoint.first,endpoint.second)
        .add(ownerAlias.first,ownerAlias.second)
        .addEncoded(ownerPassword.first,ownerPassword.second)
        .addEncoded(registrationId.first,registrationId.second)
        .add(ownerNickname.first,ownerNickname.second)
        .add(ownerMail.first,ownerMail.second)
        .addEncoded(ownerCountry.first,ownerCountry.second)
        .addEncoded(ownerAvatar.first,ownerAvatar.second)
        .addEncoded(ownerGender.first,ownerGender.second)
        .addEncoded(ownerAbout.first,ownerAbout.second)
        .addEncoded(ownerPhone.first,ownerPhone.second)
        .addEncoded(ownerDescription.first,ownerDescription.second)
        .addEncoded(ownerBirthday.first,ownerBirthday.second)
        .addEncoded(ownerDevice.first,ownerDevice.second)
        .addEncoded(appVersion.first,appVersion.second)
        .addEncoded(androidSdk.first,androidSdk.second)
        .addEncoded(androidId.first, androidId.second)
        .addEncoded(latitude.first,latitude.second)
        .addEncoded(longitude.first,longitude.second)
        .addEncoded(device.first,dev)
        .build();

  }
}
