package com.fenraria.huho.presentation.view.fragment.places.foursquare;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Starts venue requests with an access token taken from the activity's private "shared_pref"
 * preferences.
 */
public class EasyFoursquareAsync {
    private String mAccessToken = "";
    private Activity mActivity;

    public EasyFoursquareAsync(Activity activity) {
        mActivity = activity;
    }

    /**
     * Gets a list of venues near the user and fires a callback on completion.
     * @params FoursquareVenuesRequestListener The listener you wish to use.
     * @params ExploreVenuesCriteria Search Criteria
     */
    public void exploreVenuesNearby(FoursquareVenuesRequestListener listener, ExploreVenuesCriteria criteria) {
        // Each call builds a new task, because an AsyncTask instance can only be executed once.
        new FoursquareExploreVenuesNearbyRequest(mActivity, listener, criteria)
                .execute(getAccessToken());
    }

    /**
     * Gets the access token from Activity's calling context via SharedPreferences.
     * @return The access token retrieved from SharedPreferences
     */
    private String getAccessToken() {
        // The token is read once and cached. If the stored value is missing or empty, preferences
        // are read again on every call.
        if (mAccessToken.equals("")) {
            SharedPreferences mSharedPreferences = mActivity.getSharedPreferences("shared_pref", Context.MODE_PRIVATE);
            mAccessToken = mSharedPreferences.getString("access_token", "");
        }

        return mAccessToken;
    }
}
