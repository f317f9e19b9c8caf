/*
 * Missing coordinates read as 0.0, which cannot be told apart from a real position at 0, 0.
 */
package com.fenraria.huho.presentation.view.fragment.places.foursquare;

import java.io.Serializable;

/**
 * A venue's "location" object.
 */
public class VenueLocation implements Serializable {
    private String address;
    private double lat;
    private double lng;

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
