/*
 * Mutable criteria with defaults of 30 results, the "topPicks" section and a 1000 m radius. Only
 * the location and the section can be changed.
 */
package com.fenraria.huho.presentation.view.fragment.places.foursquare;

import android.location.Location;

/**
 * Search criteria for an explore request. The location has no default and must be set.
 */
public class ExploreVenuesCriteria {
    /**
     * Null until setLocation is called.
     */
    private Location mLocation;
    private int mQuantity = 30;
    /**
     * Passed on as given, with no check against known sections.
     */
    private String mSection = "topPicks";
    private int mRadius = 1000;

    public Location getLocation() {
        return mLocation;
    }

    public void setLocation(Location location) {
        mLocation = location;
    }

    public int getQuantity() {
        return mQuantity;
    }

    public String getSection() {
        return mSection;
    }

    public void setSection(String section) {
        mSection = section;
    }

    /**
     * In metres.
     */
    public int getRadius() {
        return mRadius;
    }
}
