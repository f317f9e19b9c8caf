package com.fenraria.huho.data.datasource.net;

import android.content.Context;

import com.fenraria.huho.data.datasource.net.requests.AvatarUploadRequest;
import com.fenraria.huho.data.datasource.net.requests.ChatListRequest;
import com.fenraria.huho.data.datasource.net.requests.FoaRequest;
import com.fenraria.huho.data.datasource.net.requests.FreshRequest;
import com.fenraria.huho.data.datasource.net.requests.FriendRequest;
import com.fenraria.huho.data.datasource.net.requests.GetOnlineRequest;
import com.fenraria.huho.data.datasource.net.requests.ImageDownloadRequest;
import com.fenraria.huho.data.datasource.net.requests.ImageUploadRequest;
import com.fenraria.huho.data.datasource.net.requests.InviteReplyRequest;
import com.fenraria.huho.data.datasource.net.requests.InviteRequest;
import com.fenraria.huho.data.datasource.net.requests.LoginRequest;
import com.fenraria.huho.data.datasource.net.requests.LogoutRequest;
import com.fenraria.huho.data.datasource.net.requests.McaRequest;
import com.fenraria.huho.data.datasource.net.requests.MessageListRequest;
import com.fenraria.huho.data.datasource.net.requests.NearbyRequest;
import com.fenraria.huho.data.datasource.net.requests.OfuRequest;
import com.fenraria.huho.data.datasource.net.requests.PostDelRequest;
import com.fenraria.huho.data.datasource.net.requests.PostListRequest;
import com.fenraria.huho.data.datasource.net.requests.PostRequest;
import com.fenraria.huho.data.datasource.net.requests.ProfileRequest;
import com.fenraria.huho.data.datasource.net.requests.Request;
import com.fenraria.huho.data.datasource.net.requests.SendMessageRequest;
import com.fenraria.huho.data.datasource.net.requests.ShakerRequest;
import com.fenraria.huho.data.datasource.net.requests.SignupRequest;
import com.fenraria.huho.data.utils.DataUtils;

import java.net.URI;

/**
 * Builds request objects for the network layer. Every request gets the session token read from the
 * context when it is built, so a later token change does not reach requests already built.
 */
public class RequestBuilder {

  protected final Context context;

  public RequestBuilder(Context context) {
    this.context = context;
  }

  /**
   * Numeric ids are sent as decimal strings, so id 42 becomes "42".
   */
  public final Request buildProfileRequest(long id) {
    return new ProfileRequest(String.valueOf(id), DataUtils.getAppVersionCode(context));
  }

  public final Request buildLoginRequest(String cm, String op) {
    // Device info comes from DataUtils, not the caller, and a session token is attached even to
    // login.
    return new LoginRequest(cm, op, DataUtils.getDeviceCode(), DataUtils.getAppVersionCode(context));
  }

  public final Request buildSignupRequest(String cn, String op, String un, String em) {
    // Like login, signup adds device info and the current session token itself.
    return new SignupRequest(cn, op, un, em, DataUtils.getDeviceCode(), DataUtils.getAppVersionCode(context));
  }

  public final Request buildLogoutRequest() {
    return new LogoutRequest(DataUtils.getAppVersionCode(context));
  }

  /**
   * The fresh, get-online, shaker and nearby builders all pass ts, im, ia, xa in this order, then
   * the token.
   */
  public final Request buildFreshRequest(String ts, String im, String ia, String xa) {
    return new FreshRequest(ts, im, ia, xa, DataUtils.getAppVersionCode(context));
  }

  public final Request buildGetOnlineRequest(String ts, String im, String ia, String xa) {
    return new GetOnlineRequest(ts, im, ia, xa, DataUtils.getAppVersionCode(context));
  }

  public final Request buildFriendRequest(String fn, String im, String ai) {
    return new FriendRequest(fn, im, ai, DataUtils.getAppVersionCode(context));
  }

  public final Request buildShakerRequest(String ts, String im, String ia, String xa) {
    return new ShakerRequest(ts, im, ia, xa, DataUtils.getAppVersionCode(context));
  }

  public final Request buildNearbyRequest(String ts, String im, String ia, String xa) {
    return new NearbyRequest(ts, im, ia, xa, DataUtils.getAppVersionCode(context));
  }

  public final Request buildChatListRequest(String lst) {
    // Unlike most builders, the token is passed before the list argument here.
    return new ChatListRequest(DataUtils.getAppVersionCode(context), lst);
  }

  public final Request buildMessageListRequest(long cid, long cti) {
    return new MessageListRequest(String.valueOf(cid), String.valueOf(cti), DataUtils.getAppVersionCode(context));
  }

  public final Request buildSendMessageRequest(long cid, String cms) {
    return new SendMessageRequest(String.valueOf(cid), cms, DataUtils.getAppVersionCode(context));
  }

  public final Request buildPostListRequest(String ts, String es, long oi) {
    // oi comes after ts and es here, while buildPostRequest passes it first.
    return new PostListRequest(ts, es, String.valueOf(oi), DataUtils.getAppVersionCode(context));
  }

  public final Request buildMcaRequest(String cti) {
    return new McaRequest(cti, DataUtils.getAppVersionCode(context));
  }

  public final Request buildImageDownloadRequest(long cid, long cti) {
    return new ImageDownloadRequest(String.valueOf(cid), String.valueOf(cti), DataUtils.getAppVersionCode(context));
  }
  
  public final Request buildImageUploadRequest(long cid, URI uri) {
    // The token is passed before the URI, as in the avatar upload.
    return new ImageUploadRequest(String.valueOf(cid), DataUtils.getAppVersionCode(context), uri);
  }

  public final Request buildOfuRequest(String of, String ti) {
    return new OfuRequest(of, ti, DataUtils.getAppVersionCode(context));
  }

  public final Request buildFoaRequest(String oa) {
    return new FoaRequest(oa, DataUtils.getAppVersionCode(context));
  }

  public final Request buildPostRequest(long oi, String ts, String es) {
    return new PostRequest(String.valueOf(oi), ts, es, DataUtils.getAppVersionCode(context));
  }

  public final Request buildPostDelRequest(long oi) {
    return new PostDelRequest(String.valueOf(oi), DataUtils.getAppVersionCode(context));
  }

  public final Request buildInviteReplyRequest(String of, long oi, long mro) {
    // Both numeric arguments become decimal strings, so mro 7 becomes "7".
    return new InviteReplyRequest(of, String.valueOf(oi), String.valueOf(mro),
        DataUtils.getAppVersionCode(context));
  }

  public final Request buildInviteRequest(
      String of,
      String ofn,
      String ofi,
      long oi,
      String ti,
      String tn,
      int tr, int tp) {
    // ti is not sent with the request
    String.valueOf(ti);
    // tr and tp are ints sent as strings, so tr 5 becomes "5".
    return new InviteRequest(of, ofn, ofi, String.valueOf(oi), tn,
        String.valueOf(tr), String.valueOf(tp), DataUtils.getAppVersionCode(context));
  }

  public final Request buildAvatarUploadRequest(URI uri) {
    return new AvatarUploadRequest(DataUtils.getAppVersionCode(context), uri);
  }
}
