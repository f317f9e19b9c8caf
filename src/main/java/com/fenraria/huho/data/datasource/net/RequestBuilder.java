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
 * Builds request objects for the network layer. Every request gets the app version read from the
 * context when it is built, so a later version change does not reach requests already built.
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

  public final Request buildLoginRequest(String username, String passwordHash) {
    // Device info comes from DataUtils, not the caller, and the app version is attached even to
    // login.
    return new LoginRequest(username, passwordHash, DataUtils.getDeviceCode(), DataUtils.getAppVersionCode(context));
  }

  public final Request buildSignupRequest(String username, String passwordHash, String nickname, String email) {
    // Like login, signup adds device info and the current app version itself.
    return new SignupRequest(username, passwordHash, nickname, email, DataUtils.getDeviceCode(), DataUtils.getAppVersionCode(context));
  }

  public final Request buildLogoutRequest() {
    return new LogoutRequest(DataUtils.getAppVersionCode(context));
  }

  /**
   * The fresh, get-online, shaker and nearby builders all pass page, gender, minAge, maxAge in this order,
   * then the version.
   */
  public final Request buildFreshRequest(String page, String gender, String minAge, String maxAge) {
    return new FreshRequest(page, gender, minAge, maxAge, DataUtils.getAppVersionCode(context));
  }

  public final Request buildGetOnlineRequest(String page, String gender, String minAge, String maxAge) {
    return new GetOnlineRequest(page, gender, minAge, maxAge, DataUtils.getAppVersionCode(context));
  }

  public final Request buildFriendRequest(String page, String fieldCode, String phoneNumbers) {
    return new FriendRequest(page, fieldCode, phoneNumbers, DataUtils.getAppVersionCode(context));
  }

  public final Request buildShakerRequest(String page, String gender, String minAge, String maxAge) {
    return new ShakerRequest(page, gender, minAge, maxAge, DataUtils.getAppVersionCode(context));
  }

  public final Request buildNearbyRequest(String page, String gender, String minAge, String maxAge) {
    return new NearbyRequest(page, gender, minAge, maxAge, DataUtils.getAppVersionCode(context));
  }

  public final Request buildChatListRequest(String page) {
    // Unlike most builders, the version is passed before the page argument here.
    return new ChatListRequest(DataUtils.getAppVersionCode(context), page);
  }

  public final Request buildMessageListRequest(long chatId, long beforeMessageId) {
    return new MessageListRequest(String.valueOf(chatId), String.valueOf(beforeMessageId), DataUtils.getAppVersionCode(context));
  }

  public final Request buildSendMessageRequest(long chatId, String text) {
    return new SendMessageRequest(String.valueOf(chatId), text, DataUtils.getAppVersionCode(context));
  }

  public final Request buildPostListRequest(String type, String page, long sourceId) {
    // sourceId comes after type and page here, while buildPostRequest passes its id first.
    return new PostListRequest(type, page, String.valueOf(sourceId), DataUtils.getAppVersionCode(context));
  }

  public final Request buildMcaRequest(String memberIds) {
    return new McaRequest(memberIds, DataUtils.getAppVersionCode(context));
  }

  public final Request buildImageDownloadRequest(long chatId, long messageId) {
    return new ImageDownloadRequest(String.valueOf(chatId), String.valueOf(messageId), DataUtils.getAppVersionCode(context));
  }
  
  public final Request buildImageUploadRequest(long chatId, URI uri) {
    // The version is passed before the URI, as in the avatar upload.
    return new ImageUploadRequest(String.valueOf(chatId), DataUtils.getAppVersionCode(context), uri);
  }

  public final Request buildOfuRequest(String fieldCode, String value) {
    return new OfuRequest(fieldCode, value, DataUtils.getAppVersionCode(context));
  }

  public final Request buildFoaRequest(String searchText) {
    return new FoaRequest(searchText, DataUtils.getAppVersionCode(context));
  }

  public final Request buildPostRequest(long targetId, String postType, String text) {
    return new PostRequest(String.valueOf(targetId), postType, text, DataUtils.getAppVersionCode(context));
  }

  public final Request buildPostDelRequest(long postId) {
    return new PostDelRequest(String.valueOf(postId), DataUtils.getAppVersionCode(context));
  }

  public final Request buildInviteReplyRequest(String replyCode, long userId, long inviteId) {
    // Both numeric arguments become decimal strings, so inviteId 7 becomes "7".
    return new InviteReplyRequest(replyCode, String.valueOf(userId), String.valueOf(inviteId),
        DataUtils.getAppVersionCode(context));
  }

  public final Request buildInviteRequest(
      String activity,
      String company,
      String userIds,
      long time,
      String note,
      String comment,
      int minAge, int maxAge) {
    // note is not sent with the request
    // minAge and maxAge are ints sent as strings, so minAge 5 becomes "5".
    return new InviteRequest(activity, company, userIds, String.valueOf(time), comment,
        String.valueOf(minAge), String.valueOf(maxAge), DataUtils.getAppVersionCode(context));
  }

  public final Request buildAvatarUploadRequest(URI uri) {
    return new AvatarUploadRequest(DataUtils.getAppVersionCode(context), uri);
  }
}
