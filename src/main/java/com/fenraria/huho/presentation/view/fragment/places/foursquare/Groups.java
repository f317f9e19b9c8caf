/*
 * Serializable wrapper around a list of PhotoItem entries that is set and read as a single list
 * reference.
 */
package com.fenraria.huho.presentation.view.fragment.places.foursquare;

import java.io.Serializable;
import java.util.ArrayList;

public class Groups implements Serializable{

    private int count;

    public void setItems(ArrayList<PhotoItem> items) {
        this.items = items;
    }

    private ArrayList<PhotoItem> items;

    public ArrayList<PhotoItem> getItems() {
        return items;
    }
}
