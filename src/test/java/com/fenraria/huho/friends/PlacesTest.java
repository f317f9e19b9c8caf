/*
 * Checks the places list and the place detail screen with the device placed near three food
 * venues. The @Before step logs alice in, grants fine location and simulates a GPS fix.
 * openPlaces() then opens the main screen on its places page and settles until rows or a snackbar
 * appear. The tests cover the nearest-first order and distance, the cached list and notice after
 * Backend.stop(), the photo cleared on a photoless refresh, and retry with an empty view when
 * nothing is cached. The last test follows a row into the detail screen and checks its call,
 * website and map intents.
 */
package com.fenraria.huho.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.Huho.R;
import com.fenraria.huho.JobTestBase;
import com.fenraria.huho.presentation.view.activity.main.MainActivity;
import com.fenraria.huho.presentation.view.activity.place.PlaceActivity;
import com.fenraria.huho.presentation.view.adapters.PlacesAdapter;
import com.fenraria.huho.presentation.view.fragment.places.foursquare.Venue;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.Backend;

public class PlacesTest extends JobTestBase {
    /**
     * The names carry the 1-based rank prefix the adapter adds to each row.
     */
    private static final List<String> NEAREST = List.of("1. Marktplatz Bistro", "2. Lindenblatt Kitchen", "3. Spree Noodle Bar");

    /** Logs alice in and puts the device near three food venues of the stand-in and one far off. */
    @Before
    public void aliceNearThreeVenues() {
        loginApp(signup("alice", "Alice", 2));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) context().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.5134);
        here.setLongitude(13.4098);
        // Accuracy is set explicitly, so the simulated fix is a precise 10 m one.
        here.setAccuracy(10);
        shadowOf(manager).simulateLocation(here);
    }

    private static Activity openPlaces() {
        Activity activity = Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent(context(), 2)).setup().get();
        RecyclerView list = list(activity);
        // Stops on whichever comes first: rows in the list, a snackbar, or 20 settles. This covers
        // both the success and the failure paths.
        for (int i = 0; i < 20 && list.getAdapter().getItemCount() == 0 && snackbar(activity) == null; i++) settle();
        list.measure(0, 0);
        // The 20000 px height lets every row lay out, not only those that would fit on a screen.
        list.layout(0, 0, 480, 20000);
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recyclerView);
    }

    private static List<String> names(Activity activity) {
        List<String> names = new ArrayList<>();
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.ivPlaceName)).getText().toString());
        }
        return names;
    }

    private static String snackbar(Activity activity) {
        TextView text = (TextView) activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        // Returns null when no snackbar has been shown, which the wait loop in openPlaces() relies
        // on.
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void placesNearbyNearestFirstThenFromTheCacheWithTheStandInStopped() {
        Activity activity = openPlaces();
        assertEquals(NEAREST, names(activity));
        // The nearest venue sits at 52.516, 13.408. From 52.5134, 13.4098, that is about 289 m
        // north and 122 m west, and sqrt(289² + 122²) ≈ 314 m.
        assertEquals("314 m", ((TextView) list(activity).getChildAt(0).findViewById(R.id.dist)).getText().toString());

        // With the Backend stopped, the second open can only show the list saved by the first
        // open. The snackbar switches to the cached-places notice.
        Backend.stop();
        activity = openPlaces();
        assertEquals(NEAREST, names(activity));
        assertEquals(activity.getString(R.string.cached_places), snackbar(activity));
    }

    @Test
    public void aVenueWithoutPhotosShowsNoPhotoOfTheVenueBefore() {
        Activity activity = openPlaces();
        ImageView photo = (ImageView) list(activity).getChildAt(0).findViewById(R.id.ivPlaceCenter);
        // Each step advances the looper clock 300 ms and settles, for at most 20 steps, until the
        // first row's photo loads.
        for (int i = 0; i < 20 && photo.getDrawable() == null; i++) {
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(300));
            settle();
        }
        assertNotNull(photo.getDrawable());
        // A refresh whose nearest venue has no photos, as the fragment hands it on.
        PlacesAdapter adapter = (PlacesAdapter) list(activity).getAdapter();
        adapter.clear();
        // Gson builds a Venue with only a name, so it has no photos. The recycled first row must
        // therefore drop the photo it showed before rather than keep it.
        adapter.setVenues(new ArrayList<>(List.of(new Gson().fromJson("{\"name\": \"Bare Table\"}", Venue.class))));
        list(activity).measure(0, 0);
        list(activity).layout(0, 0, 480, 20000);
        assertEquals(List.of("1. Bare Table"), names(activity));
        assertNull(((ImageView) list(activity).getChildAt(0).findViewById(R.id.ivPlaceCenter)).getDrawable());
    }

    @Test
    public void failureWithNoCacheOffersRetry() {
        Backend.stop();
        Activity activity = openPlaces();
        // With no cache to fall back on, the list stays empty while both the retry snackbar and
        // the empty-view text show.
        assertEquals(0, list(activity).getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.retry_op), snackbar(activity));
        assertEquals(activity.getString(R.string.cannot_retrieve), ((TextView) activity.findViewById(R.id.tv_emptyView)).getText().toString());
    }

    @Test
    public void placeDetailsShowNameAddressMarkerAndCall() {
        Activity places = openPlaces();
        list(places).getChildAt(0).findViewById(R.id.ivPlaceCenter).performClick();
        Intent open = shadowOf(places).getNextStartedActivity();
        // The captured intent is replayed into a real PlaceActivity, so the detail screen gets
        // exactly what the list sent.
        PlaceActivity place = Robolectric.buildActivity(PlaceActivity.class, open).setup().get();
        settle();

        assertEquals("Marktplatz Bistro", place.getSupportActionBar().getTitle().toString());
        assertEquals("Address: Am Markt 1", ((TextView) place.findViewById(R.id.tvAddress)).getText().toString());
        assertEquals("+49 30 5550 1004", ((TextView) place.findViewById(R.id.phone)).getText().toString());
        // The first marker on the map must sit at the venue's coordinates, checked to within 1e-9.
        LatLng marker = ((MapView) place.findViewById(R.id.mapView)).getMap().markers.get(0).getPosition();
        assertEquals(52.516, marker.latitude, 1e-9);
        assertEquals(13.408, marker.longitude, 1e-9);

        place.findViewById(R.id.btCall).performClick();
        Intent dial = shadowOf(place).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI uses the shown phone number with its spaces removed.
        assertEquals("tel:+493055501004", dial.getDataString());
        // Idling between clicks lets the work queued by each click run before the next click.
        ShadowLooper.shadowMainLooper().idle();
        place.findViewById(R.id.btWebsite).performClick();
        assertEquals("http://www.app.example/places/v04", shadowOf(place).getNextStartedActivity().getDataString());
        ShadowLooper.shadowMainLooper().idle();
        place.findViewById(R.id.tvAddress).performClick();
        // The geo URI writes both coordinates with six decimals and labels the query with the
        // venue name.
        assertEquals("geo:52.516000,13.408000?q=52.516000,13.408000(Marktplatz Bistro)", shadowOf(place).getNextStartedActivity().getDataString());
        // Picasso hands its results over in batches, 200 ms apart on the looper's clock.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(300));
        settle();
        assertNotNull(((ImageView) place.findViewById(R.id.iv_screenImage)).getDrawable());
    }
}
