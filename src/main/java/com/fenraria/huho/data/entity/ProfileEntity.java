/*
 * User profile that Gson reads from short JSON keys and StorIO stores in the "profiles" table,
 * keyed by userId. nickname uses JSON key "on" but column "oun". distance is never read or written
 * by the resolvers, so it comes only from JSON and stays 0 for profiles loaded from the database.
 */
package com.fenraria.huho.data.entity;

import com.google.gson.annotations.SerializedName;

public class ProfileEntity {

    @SerializedName("ocfe")
    public int followersCount;
    @SerializedName("tu")
    public long updateTime;
    @SerializedName("osf")
    public int followPostId;
    @SerializedName("ocfi")
    public int followingCount;
    @SerializedName("os")
    public String status;
    @SerializedName("ot")
    public String about;
    @SerializedName("osm")
    public int commentPostId;
    @SerializedName("ow")
    public String work;
    @SerializedName("on")
    public String nickname;
    @SerializedName("osl")
    public int likePostId;
    @SerializedName("tc")
    public long createTime;
    @SerializedName("oci")
    public int invitesCount;
    @SerializedName("oe")
    public String phone;
    @SerializedName("of")
    public String birthday;
    @SerializedName("og")
    public int gender;
    @SerializedName("ocm")
    public int commentsCount;
    @SerializedName("ocl")
    public int likesCount;
    @SerializedName("oi")
    public long userId;
    @SerializedName("oco")
    public int photosCount;
    @SerializedName("osmt")
    public String commentText;
    @SerializedName("om")
    public String email;
    @SerializedName("ov")
    public String avatarId;

    @SerializedName("dist")
    public int distance;

    @SerializedName("oa")
    public String alias;

    /**
     * Package-private constructor used by the get resolver, which then fills the stored fields one
     * by one.
     */
    ProfileEntity() {
    }
}
