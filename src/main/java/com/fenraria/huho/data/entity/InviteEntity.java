package com.fenraria.huho.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model only. The user keys "oi", "ov", "oa", "on" and "og" match those in the other
 * entities, and "t" is the timestamp key. Absent numeric keys leave 0.
 */
public class InviteEntity {
    @SerializedName("pi")
    public long promotionId;
    @SerializedName("ig")
    public long invitedGroupId;
    @SerializedName("t")
    public long timestamp;
    @SerializedName("oi")
    public long userId;
    @SerializedName("ov")
    public String version;
    @SerializedName("oa")
    public String avatarUrl;
    @SerializedName("on")
    public String nickname;
    @SerializedName("og")
    public int gender;
    @SerializedName("iac")
    public String inviteAccount;
    @SerializedName("ico")
    public String inviteCover;
    @SerializedName("idt")
    public long inviteDate;
    @SerializedName("iaa")
    public int inviteAge;
    @SerializedName("iaz")
    public int inviteAgeZone;
    @SerializedName("icm")
    public String inviteComment;
    @SerializedName("ist")
    public int inviteStatus;
    @SerializedName("ict")
    public int inviteCount;

}
