/*
 * Fetches venues near the user from the explore endpoint on a background thread and hands them to
 * a listener. execute receives the access token as its only parameter. doInBackground builds the
 * query from the criteria, chooses token or client credentials, runs a blocking GET, and maps each
 * item's venue object onto Venue with Gson. Errors reach the listener's onError from the
 * background thread. The list, possibly empty, reaches onVenuesFetched on the UI thread in
 * onPostExecute when a listener is set. An SSL peer failure only sets a flag, which onPostExecute
 * turns into a toast and a browser launch.
 */
package com.fenraria.huho.presentation.view.fragment.places.foursquare;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests a list of places near the user's position over HTTP.
 * Retrieves and parses the JSON response from the explore endpoint,
 * and returns a List of type Venue.
 */
public class FoursquareExploreVenuesNearbyRequest extends AsyncTask<String, Integer, ArrayList<Venue>> {

    private Activity mActivity;
    private FoursquareVenuesRequestListener mListener;
    private ExploreVenuesCriteria mCriteria;
    /**
     * Set in doInBackground, because toasts and activity starts must wait for onPostExecute on the
     * main thread.
     */
    private boolean sslPeerUnverified;

    public FoursquareExploreVenuesNearbyRequest(Activity activity, FoursquareVenuesRequestListener listener, ExploreVenuesCriteria criteria) {
        mActivity = activity;
        mListener = listener;
        mCriteria = criteria;
    }

    /**
     * Without a listener every result and error is dropped, since each listener call below is
     * guarded by a null check.
     */
    public FoursquareExploreVenuesNearbyRequest(Activity activity, ExploreVenuesCriteria criteria) {
        mActivity = activity;
        mCriteria = criteria;
    }

    @Override
    protected ArrayList<Venue> doInBackground(String... params) {
        // Requires at least one parameter. This line sits outside the try, so a missing token
        // throws instead of being reported through onError.
        String accessToken = params[0];
        ArrayList<Venue> venues = new ArrayList<Venue>();

        try {
            // Latitude, longitude and accuracy are read straight from the criteria's Location. A
            // null location throws inside the try and is reported through onError with an empty
            // list.
            String url = "https://api.foursquare.com/v2/venues/explore?v=20140714" +
                    "&ll=" + mCriteria.getLocation().getLatitude() + "," + mCriteria.getLocation().getLongitude() +
                    "&llAcc=" + mCriteria.getLocation().getAccuracy() +
                    "&limit=" + mCriteria.getQuantity() +
                    "&section=" + mCriteria.getSection() +
                    "&radius=" + mCriteria.getRadius()+
                    "&venuePhotos=1"+
                    "&sortByDistance=1"+
                    "&openNow=1";
            // A non-empty token authenticates as the user; an empty one falls back to client id
            // and secret parameters.
            if (!accessToken.equals(""))
                url += "&oauth_token=" + accessToken;
            else
                url += "&client_id=" + "YOUR_CLIENT_ID" + "&client_secret=" + "YOUR_CLIENT_SECRET";


            JSONObject response = executeHttpGet(url);
            // Success is judged by meta.code in the JSON body, not by the HTTP status. Any code
            // other than 200 is treated as an error, with meta.errorDetail as the message.
            String code = response.getJSONObject("meta").getString("code");

            if (Integer.parseInt(code) == 200) {
                Gson gson         = new Gson();
                JSONArray groups  = response.getJSONObject("response").getJSONArray("groups");
                // Only the first group's items are read. An empty groups array throws
                // JSONException, which is reported through onError.
                JSONObject group  = groups.getJSONObject(0);
                JSONArray items   = group.getJSONArray("items");
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    JSONObject venueObject = item.getJSONObject("venue");
                    // The venue object is turned back into text and mapped by field name; JSON
                    // fields with no matching Venue field are ignored by Gson.
                    venues.add(gson.fromJson(venueObject.toString(), Venue.class));
                }
            } else { // Pass the error message from the response to the listener
                if (mListener != null) {
                    String errorDetail = response.getJSONObject("meta").getString("errorDetail");
                    mListener.onError(errorDetail);
                }
            }

        } catch (SSLPeerUnverifiedException e) {
            // Caught before the generic handler, so this failure bypasses onError and is surfaced
            // only through the flag.
            sslPeerUnverified=true;
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
            if(mListener  != null) {
                mListener.onError(e.toString());
            }
        }

        // The list can be partial: if parsing fails midway, venues added before the failure are
        // still returned alongside the onError call.
        return venues;
    }

    @Override
    protected void onPostExecute(ArrayList<Venue> venues) {

        if(sslPeerUnverified){
            Toast.makeText(mActivity,"You must log in to the Wifi network first, or disconnect from it and use cellular connection.",Toast.LENGTH_LONG).show();
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://google.com")));
        }
        // Runs after the SSL handling too, so the listener still receives the list, empty in that
        // case.
        if (mListener != null)
            mListener.onVenuesFetched(venues);

        super.onPostExecute(venues);
    }

    // Fetches the JSON response given the provided URL
    private JSONObject executeHttpGet(String url) throws IOException, JSONException {
        // A new client is built per request, with a 10 s read and a 15 s connect timeout. A
        // timeout surfaces as an IOException in doInBackground's generic catch.
        OkHttpClient client = new OkHttpClient();
        client.setReadTimeout(10000, TimeUnit.MILLISECONDS);
        client.setConnectTimeout(15000, TimeUnit.MILLISECONDS);

        final Request request = new Request.Builder()
                .url(url)
                .build();
        Response response = client.newCall(request).execute();
        // The whole body is read as text. A non-JSON body throws JSONException, which
        // doInBackground reports via onError.
        return new JSONObject(response.body().string());
    }

}
