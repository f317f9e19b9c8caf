/*
 * Serializable holder for a venue's contact details: a formatted and a plain phone value plus two
 * social account names. Each field is filled through its setter and read back through its getter
 * unchanged, with no validation, so any of them can be null.
 */
package com.fenraria.huho.presentation.view.fragment.places.foursquare;

import java.io.Serializable;

public class Contact implements Serializable{
    private String formattedPhone;
    private String phone;
    private String facebookUsername;
    private String twitter;

    public void setFormattedPhone(String formattedPhone) {
        this.formattedPhone = formattedPhone;
    }

    public void setFacebookUsername(String facebookUsername) {
        this.facebookUsername = facebookUsername;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getFacebookUsername() {
        return facebookUsername;
    }

    public String getFormattedPhone() {
        return formattedPhone;
    }
}
