/*
 * Holds the two halves of a photo URL; each is null when the reply leaves it out.
 */
package com.fenraria.huho.presentation.view.fragment.places.foursquare;

import java.io.Serializable;

/**
 * One photo; its URL is prefix + size (e.g. "1000x1000") + suffix.
 */
public class PhotoItem implements Serializable {
    private String prefix;
    private String suffix;

    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }
}
