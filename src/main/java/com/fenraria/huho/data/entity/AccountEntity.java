/*
 * Serializable account record that Gson fills from short JSON keys; password has no key
 * annotation, so Gson matches it by its field name "password".
 */
package com.fenraria.huho.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountEntity implements Serializable {
    @SerializedName("oi")
    public long   userId;
    @SerializedName("oh")
    public String token;
    @SerializedName("ov")
    public String avatarId;

    @SerializedName("oa")
    public String alias;
    @SerializedName("og")
    public int    gender;
    @SerializedName("on")
    public String nickname;
    @SerializedName("oe")
    public String phone;
    @SerializedName("of")
    public String birthday;

    public String password;
}
