package com.fenraria.huho.presentation.models;

/**
 * The stored account as AccountManagerImpl fills it; each field keeps the name it is written
 * under there (the preference it comes from in brackets).
 */
public class Account {
    public final long accountId;   // OBJECT_ID
    public String email;           // OBJECT_ALIAS: login name
    public String phone;           // OBJECT_PASSWORD: password hash
    public String password;        // OBJECT_NAME: name
    public String deviceId;        // OBJECT_AVATAR: avatar picture id
    public int status;             // OBJECT_GENDER: 1 man, 2 woman, 3 not set
    public String sessionToken;    // OBJECT_BIRTH: birth date yyyyMMdd
    public String fcmToken;        // OBJECT_PHONE: phone, "0" when none

    public Account(long accountId) {
        this.accountId = accountId;
    }
}
