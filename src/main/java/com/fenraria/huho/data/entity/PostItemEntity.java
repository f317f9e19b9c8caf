/*
 * Post record that Gson fills from short JSON keys: post and group ids, the author's identity
 * fields, the content text and a timestamp.
 */
package com.fenraria.huho.data.entity;

import com.google.gson.annotations.SerializedName;

public class PostItemEntity {
    @SerializedName("pi")
    public long postId;
    @SerializedName("ig")
    public long groupId;
    @SerializedName("ov")
    public String avatarId;
    @SerializedName("oi")
    public long userId;
    @SerializedName("oa")
    public String alias;
    @SerializedName("og")
    public int gender;
    @SerializedName("on")
    public String nickname;
    @SerializedName("oo")
    public String content;
    @SerializedName("t")
    public long timestamp;
}
