package com.fenraria.huho.presentation.view.fragment.places.foursquare;

import java.util.ArrayList;

/**
 * Called on the UI thread, also after a failure, with an empty or partial list.
 */
public interface FoursquareVenuesRequestListener  extends ErrorListener{
    /**
     * Implement this if you want to receive a callback when the request has completed.
     * @param venues A list of type Venue containing all the venues retrieved.
     */
    void onVenuesFetched(ArrayList<Venue> venues);

}
