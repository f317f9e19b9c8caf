/*
 * Holds one account's identity and profile strings. accountId is fixed by the constructor. Email,
 * password, name, alias, phone, avatar id and country are filled in later through final setters.
 * No getters are declared, so the stored values can be read only inside the class.
 */
package com.fenraria.huho.domain.models;

public class AccountModel {

    private final long accountId;

    private String email;
    private String password;
    private String name;
    private String alias;
    private String phone;
    private String avatarId;
    private String country;

    public AccountModel(long accountId) {
        this.accountId = accountId;
    }
    public final void setEmail(String email) {
        this.email = email;
    }
    public final void setPassword(String password) {
        this.password = password;
    }
    public final void setName(String name) {
        this.name = name;
    }
    public final void setAlias(String alias) {
        this.alias = alias;
    }
    public final void setPhone(String phone) {
        this.phone = phone;
    }
    public final void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }
    public final void setCountry(String country) {
        this.country = country;
    }
}
