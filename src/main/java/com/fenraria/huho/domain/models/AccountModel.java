package com.fenraria.huho.domain.models;

/**
 * Account data keyed by an id fixed at construction; the id has no setter. Every other field
 * starts null and is filled through the setters after creation.
 */
public class AccountModel {

    private final long accountId;

    private String email;
    private String password;
    private String firstName;
    private String lastName;
    private String phone;
    private String avatarUrl;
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
    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }
    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }
    public final void setPhone(String phone) {
        this.phone = phone;
    }
    public final void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
    public final void setCountry(String country) {
        this.country = country;
    }
}
