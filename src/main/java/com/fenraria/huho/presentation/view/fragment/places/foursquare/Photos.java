/*
 * Gson reads the reply's "groups" array into groups, which stays null when the key is absent.
 */
package com.fenraria.huho.presentation.view.fragment.places.foursquare;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A venue's "photos" object: its photo groups.
 */
public class Photos implements Serializable {
    @SerializedName("groups")
    private ArrayList<Groups> groups;

    public ArrayList<Groups> getGroups() {
        return groups;
    }
}
