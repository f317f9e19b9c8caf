/*
 * Gson matches fields to reply keys by name, since no field here has @SerializedName. Missing
 * objects stay null and a missing rating reads as 0.0. Every nested object must also be
 * Serializable, or writing the venue fails.
 */
package com.fenraria.huho.presentation.view.fragment.places.foursquare;

import java.io.Serializable;

/**
 * A venue as the explore reply gives it; filled by Gson and passed to the details screen
 * serialized.
 */
public class Venue implements Serializable {
    private String name;
    private VenueLocation location;
    private Contact contact;
    private String url;
    private double rating;
    private Photos photos;

    public String getName() {
        return name;
    }

    public VenueLocation getLocation() {
        return location;
    }

    public Contact getContact() {
        return contact;
    }

    public String getUrl() {
        return url;
    }

    public double getRating() {
        return rating;
    }

    public Photos getPhotos() {
        return photos;
    }
}
