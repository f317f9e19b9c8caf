/*
 * Checks the nearby screen of MainActivity (built with 3) and its shake screen (built with 4)
 * under Robolectric. The tests cover the location permission request, disabled providers, the
 * distance list with its filter, pull-to-refresh and profile opening, and recovery after a refused
 * request. people() creates the accounts and logs alice in, while fix() and at() feed the device
 * position through the shadow LocationManager. rows() settles before reading the list so
 * asynchronous loads land first. people() sets the bob field so the shake test can compare the
 * profile it opens.
 */
package com.fenraria.huho.nearby;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.Huho.R;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenraria.huho.JobTestBase;
import com.fenraria.huho.presentation.Constants;
import com.fenraria.huho.presentation.view.activity.main.MainActivity;
import com.fenraria.huho.presentation.view.activity.profile.ProfileActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

/** People nearby, the location they need, and shake; alice stands at 50.0, 14.0. */
public class NearbyTest extends JobTestBase {
    /**
     * Requested together in this order; assertArrayEquals checks that the activity asks for
     * exactly these two.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Reassigned by people() in every test, so it always refers to the bob of the current test.
     */
    private JSONObject bob;

    @Test
    public void asksForLocationThenListsPeopleNearbyFiltersRefreshesAndOpensAProfile() throws Exception {
        people();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent(context(), 3)).setup().get();
        // The screen asks for permission on start. Granting in the shadow application and then
        // calling onRequestPermissionsResult plays the user's answer, since Robolectric delivers
        // no result on its own.
        assertArrayEquals(LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        shadowOf((Application) context()).grantPermissions(LOCATION);
        activity.onRequestPermissionsResult(0, LOCATION, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        fix();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_list);
        // 0.0027° of latitude is about 0.0027 × 111.2 km ≈ 300 m, and 0.018° about 2.0 km; rows
        // run nearest first.
        assertEquals(List.of("Bob 300.0 m", "Carol 2.0 km"), rows(list));

        activity.findViewById(R.id.menu_item2).performClick();
        // menu_item2 leaves only carol in the list.
        assertEquals(List.of("Carol 2.0 km"), rows(list));

        JSONObject dave = signup("dave", "Dave", 2);
        // dave at 50.009 is about 1.0 km away. With the filter still on he appears only after the
        // refresh, ahead of carol as the nearer one.
        as(dave, "p", "fresh", "lat", "50.009", "lng", "14.0");
        pull((SwipeRefreshLayout) activity.findViewById(R.id.swipeRefreshLayout));
        assertEquals(List.of("Dave 1.0 km", "Carol 2.0 km"), rows(list));

        // The first child is dave's row, so the profile opened must carry his oi.
        list.getChildAt(0).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(dave.optLong("oi"), profile.getLongExtra("user_id", 0));
    }

    @Test
    public void afterAServiceErrorItAsksForTheLocationAgainAndLoads() throws Exception {
        people();
        shadowOf((Application) context()).grantPermissions(LOCATION);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent(context(), 3)).setup().get();
        settle();
        // The executor's completed count is read before the click; a rise shows the refused
        // request has finished on its thread.
        ThreadPoolExecutor threads = useCaseThreads();
        long done = threads.getCompletedTaskCount();
        // With no fix the request carries no position, and the service refuses it.
        activity.findViewById(R.id.menu_item2).performClick();
        // Real sleeps, up to 500 × 20 ms = 10 s, because the executor runs on real threads that
        // looper idling does not advance.
        for (int i = 0; i < 500 && threads.getCompletedTaskCount() == done; i++) {
            Thread.sleep(20);
        }
        // The device has a fix by the time the refusal reaches the screen.
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            // Both providers get the same position, so whichever one the screen reads after the
            // error gives alice's spot.
            shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(provider, at());
        }
        // rows settles first, so the error handling, the new location read and the reload all run
        // before the list is read.
        assertEquals(List.of("Carol 2.0 km"), rows((RecyclerView) activity.findViewById(R.id.rv_list)));
    }

    @Test
    public void withLocationOffTheDialogOpensLocationSettings() {
        people();
        shadowOf((Application) context()).grantPermissions(LOCATION);
        LocationManager manager = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        // With both providers disabled, the screen shows the restrict_gps dialog on start instead
        // of loading the list.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent(context(), 3)).setup().get();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.restrict_gps), dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void aShakeVibratesAndShowsSomeonesCardThatOpensTheProfile() {
        people();
        shadowOf((Application) context()).grantPermissions(LOCATION);
        shadowOf((Application) context()).grantPermissions(Manifest.permission.VIBRATE);
        SensorManager sensors = (SensorManager) context().getSystemService(Context.SENSOR_SERVICE);
        // A shadow accelerometer is created and registered with the sensor manager so the screen
        // has one to listen to.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        ActivityController<MainActivity> shaker = Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent(context(), 4)).setup();
        MainActivity activity = shaker.get();
        fix();
        // Six readings 60 ms apart across 300 ms, with timestamps in nanoseconds. Each has
        // magnitude √(18² + 9² + 9.8²) ≈ 22.4 m/s², about 2.3 times gravity.
        for (long ms = 0; ms <= 300; ms += 60) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setTimestamp(ms * 1000000L).setValues(new float[] {18, 9, 9.8f}).build());
        }
        // The vibrator must have been driven with exactly Constants.vibrationPattern.
        assertArrayEquals(Constants.vibrationPattern, shadowOf((Vibrator) context().getSystemService(Context.VIBRATOR_SERVICE)).getPattern());
        View card = activity.findViewById(R.id.content);
        // settle runs before the card is read so the loaded person is shown.
        settle();
        assertEquals("Bob", ((TextView) card.findViewById(R.id.tvUserName)).getText().toString());
        ((View) card.findViewById(R.id.tvUserName).getParent()).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(bob.optLong("oi"), profile.getLongExtra("user_id", 0));

        // Paused within the second after the shake: no listening until the screen resumes.
        shaker.pause();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
        shaker.resume();
        assertFalse(shadowOf(sensors).getListeners().isEmpty());
    }

    /** Alice in the app; bob (a man) 300 m and carol (a woman) 2 km north of her last reported there. */
    private void people() {
        // Everyone shares longitude 14.0 and sits north of alice's 50.0, so distances follow from
        // the latitude difference alone.
        JSONObject alice = signup("alice", "Alice", 2);
        bob = signup("bob", "Bob", 1);
        JSONObject carol = signup("carol", "Carol", 2);
        as(bob, "p", "fresh", "lat", "50.0027", "lng", "14.0");
        as(carol, "p", "fresh", "lat", "50.018", "lng", "14.0");
        loginApp(alice);
    }

    /** The device's GPS reports alice's position. */
    private static void fix() {
        // simulateLocation delivers the fix to the listeners the screen registered, so it must run
        // after the activity is set up.
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(at());
    }

    private static Location at() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(50.0);
        location.setLongitude(14.0);
        // The fix is stamped with the current time.
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** A pull ends as the library ends it: by calling the listener the screen registered. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // Reflection reaches the listener the screen registered, since SwipeRefreshLayout offers
        // no public getter for it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** "name distance" of each shown row. */
    private static List<String> rows(RecyclerView list) {
        // Settles first so pending loads and adapter updates are drawn. Only attached children are
        // read, so rows scrolled out of view are not listed.
        settle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.userName)).getText() + " " + ((TextView) row.findViewById(R.id.dist)).getText());
        }
        return rows;
    }
}
