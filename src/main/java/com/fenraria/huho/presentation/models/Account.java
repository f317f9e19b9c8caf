/*
 * Plain holder for the signed-in account: accountId is fixed at construction and the other fields
 * are public and filled one by one afterwards. birthday keeps the compact eight-digit form, unlike
 * Profile.birthday, which the profile mapper dashes.
 */
package com.fenraria.huho.presentation.models;

/**
 * The stored account as AccountManagerImpl fills it (the preference each field comes from in
 * brackets).
 */
public class Account {
    public final long accountId;   // OBJECT_ID
    public String alias;           // OBJECT_ALIAS: login name
    public String passwordHash;    // OBJECT_PASSWORD: password hash
    public String name;            // OBJECT_NAME: name
    public String avatarId;        // OBJECT_AVATAR: avatar picture id
    public int gender;             // OBJECT_GENDER: 1 man, 2 woman, 3 not set
    public String birthday;        // OBJECT_BIRTH: birth date yyyyMMdd
    public String phone;           // OBJECT_PHONE: phone, "0" when none

    public Account(long accountId) {
        this.accountId = accountId;
    }
}
