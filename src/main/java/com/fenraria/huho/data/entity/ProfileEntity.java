package com.fenraria.huho.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model, also stored in table "profiles" keyed by userId. The JSON key "on" for nickname is
 * stored in column "oun".
 */
public class ProfileEntity {

    @SerializedName("ocfe")
    public int cityFrom;
    @SerializedName("tu")
    public long updateTime;
    @SerializedName("osf")
    public int sexFlag;
    @SerializedName("ocfi")
    public int cityFromId;
    @SerializedName("os")
    public String status;
    @SerializedName("ot")
    public String tags;
    @SerializedName("osm")
    public int sexMode;
    @SerializedName("ow")
    public String work;
    @SerializedName("on")
    public String nickname;
    @SerializedName("osl")
    public int sexLevel;
    @SerializedName("tc")
    public long tagCount;
    @SerializedName("oci")
    public int city;
    @SerializedName("oe")
    public String phone;
    @SerializedName("of")
    public String email;
    @SerializedName("og")
    public int gender;
    @SerializedName("ocm")
    public int cityMode;
    @SerializedName("ocl")
    public int cityLevel;
    @SerializedName("oi")
    public long userId;
    @SerializedName("oco")
    public int cityOrigin;
    @SerializedName("osmt")
    public String sexModeText;
    @SerializedName("om")
    public String mood;
    @SerializedName("ov")
    public String version;

    /**
     * distance has no column in the resolvers. A profile read back from SQLite always has distance
     * 0.
     */
    @SerializedName("dist")
    public int distance;

    @SerializedName("oa")
    public String avatarUrl;

    /**
     * Used by the get resolver and by Gson.
     */
    ProfileEntity() {
    }
}
