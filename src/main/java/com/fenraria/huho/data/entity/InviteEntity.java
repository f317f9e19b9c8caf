/*
 * Invite record that Gson fills from short JSON keys: the invite and group ids, the posting user's
 * identity fields, and the invite's activity, company, time, age range, comment, status and count.
 */
package com.fenraria.huho.data.entity;

import com.google.gson.annotations.SerializedName;

public class InviteEntity {
    @SerializedName("pi")
    public long inviteId;
    @SerializedName("ig")
    public long groupId;
    @SerializedName("t")
    public long timestamp;
    @SerializedName("oi")
    public long userId;
    @SerializedName("ov")
    public String avatarId;
    @SerializedName("oa")
    public String alias;
    @SerializedName("on")
    public String nickname;
    @SerializedName("og")
    public int gender;
    @SerializedName("iac")
    public String activity;
    @SerializedName("ico")
    public String company;
    /**
     * Read from key "idt", separate from "t", so time and timestamp are filled independently.
     */
    @SerializedName("idt")
    public long time;
    @SerializedName("iaa")
    public int minAge;
    @SerializedName("iaz")
    public int maxAge;
    @SerializedName("icm")
    public String comment;
    @SerializedName("ist")
    public int status;
    @SerializedName("ict")
    public int inviteCount;

}
