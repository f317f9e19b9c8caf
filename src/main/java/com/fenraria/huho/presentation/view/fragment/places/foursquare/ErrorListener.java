package com.fenraria.huho.presentation.view.fragment.places.foursquare;

/**
 * Can be called on the worker thread, so switch to the UI thread before touching views.
 */
public interface ErrorListener {
    /**
     * Implement this if you want to handle errors in your own way.
     * @param errorMessage The error message retrieved from the request.
     */
    void onError(String errorMessage);
}
