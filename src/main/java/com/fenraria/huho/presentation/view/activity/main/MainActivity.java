/*
 * Hosts the app's main drawer screen, which swaps seven content fragments chosen by a numeric code
 * and starts location updates once permission allows. A launch intent may carry a "fragment_code"
 * extra, and showFragment maps that code to a title and a fragment. Drawer selections and the
 * header photo post their fragment switch or activity launch 300 ms later, after the drawers are
 * told to close. Location setup runs in onCreate: it either starts updates right away or asks for
 * permission, and onRequestPermissionsResult finishes the job. onDestroy stops the updates, and
 * the App flag mainActivityRunning is true only between onCreate and onDestroy.
 */
package com.fenraria.huho.presentation.view.activity.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.Huho.R;
import com.fenraria.huho.presentation.App;
import com.fenraria.huho.presentation.Utils;
import com.fenraria.huho.presentation.di.HasComponent;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.gps.LocationService;
import com.fenraria.huho.presentation.gps.LocationServiceCallback;
import com.fenraria.huho.presentation.view.activity.base.DrawerActivity;
import com.fenraria.huho.presentation.view.activity.friends.FriendsActivity;
import com.fenraria.huho.presentation.view.activity.invites.InviteActivity;
import com.fenraria.huho.presentation.view.activity.settings.SettingsMainActivity;
import com.fenraria.huho.presentation.view.fragment.chat.list.ChatsListFragment;
import com.fenraria.huho.presentation.view.fragment.fresh.FreshFragment;
import com.fenraria.huho.presentation.view.fragment.nearby.NearbyFragment;
import com.fenraria.huho.presentation.view.fragment.online.OnlineFragment;
import com.fenraria.huho.presentation.view.fragment.places.list.PlacesFragment;
import com.fenraria.huho.presentation.view.fragment.profile.ProfileFragment;
import com.fenraria.huho.presentation.view.fragment.shaker.ShakerFragment;

public class MainActivity extends DrawerActivity implements LocationServiceCallback {

    private static final String TAG = MainActivity.class.getName();
    /**
     * Code of the fragment on screen, matching the cases in showFragment. It starts at 0, which no
     * case uses, so the first showFragment call always swaps.
     */
    private int currentFragment;
    /**
     * Set only when the activity is newly created, so the toolbar slide-in plays once and not
     * after a state restore.
     */
    private boolean toolbarAnimationPending;
    private Toolbar toolbar;

    /**
     * Show specific fragment
     *
     * @param context      Context
     * @param fragmentCode Fragment number, e.g. 1 for Chats, 2 for Places Nearby
     * @return MainActivity Intent showing fragment
     */
    public static Intent newIntent(Context context, int fragmentCode) {
        // NEW_TASK with CLEAR_TASK removes the activities already in the task, so this activity
        // becomes the root of a fresh task.
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("fragment_code", fragmentCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On a restore, the fragment manager brings the old fragment back, so a new one is added
        // only on first creation. A missing extra falls back to code 1, the chats list.
        if (savedInstanceState == null) {
            if (getIntent().hasExtra("fragment_code")) {
                showFragment(getIntent().getIntExtra("fragment_code", 1));
            } else {
                showFragment(1);
            }
        }

        final DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        ImageView ivMenuUserProfilePhoto = (ImageView) navigationView.getHeaderView(0).findViewById(R.id.ivMenuUserProfilePhoto);
        ivMenuUserProfilePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();

                // The header photo opens the profile (code 5). The swap is posted 300 ms later
                // instead of running while the drawer begins to close.
                new Handler().postDelayed(() -> showFragment(5), 300);
            }
        });
        FrameLayout mainLayout = (FrameLayout) findViewById(R.id.content);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // The view argument is not read by startLocationUpdates.
        startLocationUpdates(mainLayout);

        ((App) getApplication()).mainActivityRunning = true;

        // A restored activity gets back the title saved in onSaveInstanceState instead of
        // replaying the toolbar animation.
        if (savedInstanceState == null) {
            toolbarAnimationPending = true;
        } else {
            setTitle(savedInstanceState.getString("TITLE"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current code and title under the keys that onCreate reads back on restore.
        outState.putInt("fragment_code", currentFragment);
        outState.putString("TITLE", getTitle().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (locationService != null) {
            // Stop location updates
            Log.d(LocationService.TAG, "stopped");
            // Because && binds tighter than ||, this reads "below Android M, or both fine and
            // coarse granted". For example, on API 23 with only coarse granted, the removeUpdates
            // calls are skipped, but the callback below is still removed.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    || locationService.context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && locationService.context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationService.locationManager.removeUpdates(locationService.gpsListener);
                locationService.locationManager.removeUpdates(locationService.networkListener);
            }
            // Unregisters this activity so a destroyed activity gets no more onLocationChanged
            // calls.
            locationService.removeCallback(this);
        }

        ((App) getApplication()).mainActivityRunning = false;
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);

        // The flag is cleared first, so a later menu rebuild does not play the slide-in again.
        if (toolbarAnimationPending) {
            toolbarAnimationPending = false;
            // The toolbar starts 56 dp above its place, then slides down to 0 over 300 ms after a
            // 300 ms delay.
            final int yDelta = Utils.dpToPx(56);
            toolbar.setTranslationY(-yDelta);
            toolbar.animate().translationY(0).setDuration(300).setStartDelay(300);
        }

        return true;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Location fixes are only logged here.
        Log.d("Location", location.toString());
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Each case posts its action 300 ms later, while the drawer is closed right away below. An
        // id not listed here only closes the drawer. Returning true marks the item as selected.
        switch (item.getItemId()) {
            case R.id.menu_new:
                new Handler().postDelayed(() -> showFragment(6), 300);
                break;
            case R.id.menu_online:
                new Handler().postDelayed(() -> showFragment(7), 300);
                break;
            case R.id.menu_chats:
                new Handler().postDelayed(() -> showFragment(1), 300);
                break;
            case R.id.menu_places_nearby:
                new Handler().postDelayed(() -> showFragment(2), 300);
                break;
            case R.id.menu_peoples_nearby:
                new Handler().postDelayed(() -> showFragment(3), 300);
                break;
            case R.id.menu_shaker:
                new Handler().postDelayed(() -> showFragment(4), 300);
                break;
            case R.id.menu_invite:
                // Invite and friends screens open as separate activities, so currentFragment does
                // not change for them.
                new Handler().postDelayed(() ->  startActivity(InviteActivity.newIntent(new int[]{0, 0}, this)), 300);
                break;
            case R.id.menu_friends:
                new Handler().postDelayed(() ->  startActivity(FriendsActivity.createIntent(this, 0)), 300);
                break;
            case R.id.menu_settings:
                new Handler().postDelayed(() ->  startActivity(SettingsMainActivity.createIntent(this)), 300);
                break;
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawers();
        return true;
    }

    private void showFragment(int code) {
        // Asking for the code already shown does nothing, so choosing the current item again does
        // not rebuild its fragment. A code outside 1 to 7 matches no case and leaves both the
        // title and currentFragment unchanged.
        if (code != currentFragment) {
            switch (code) {
                case 1:
                    setTitle(R.string.chats);
                    replaceFragment(ChatsListFragment.newInstance());
                    currentFragment = code;
                    break;
                case 2:
                    setTitle(R.string.places_nearby);
                    replaceFragment(PlacesFragment.newInstance());
                    currentFragment = code;
                    break;
                case 3:
                    setTitle(R.string.people_nearby);
                    replaceFragment(NearbyFragment.newInstance());
                    currentFragment = code;
                    break;
                case 4:
                    setTitle(R.string.shaker);
                    replaceFragment(ShakerFragment.newInstance());
                    currentFragment = code;
                    break;
                case 5:
                    setTitle(R.string.profile);
                    // Code 5 builds the profile fragment with the array {0, 0}, the same value the
                    // invite intent gets.
                    replaceFragment(ProfileFragment.newInstance(new int[]{0, 0}));
                    currentFragment = code;
                    break;
                case 6:
                    setTitle(R.string.new_people);
                    replaceFragment(FreshFragment.newInstance());
                    currentFragment = code;
                    break;
                case 7:
                    setTitle(R.string.online);
                    replaceFragment(OnlineFragment.newInstance());
                    currentFragment = code;
                    break;
            }
        }
    }

    public void startLocationUpdates(View view) {
        // Either fine or coarse permission is enough to start updates here. This listens more
        // loosely than onDestroy, which wants both before it calls removeUpdates.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // Location permission has been granted, start receiving location updates
            Log.i(TAG, "LOCATION permission has already been granted.");
            locationService.startLocationUpdates();
            // Registering the callback after starting updates lets onLocationChanged receive
            // fixes, and onDestroy later undoes both.
            locationService.addCallback(this);
        } else {
            Log.i(TAG, "LOCATION permission has NOT been granted. Requesting permission.");

            // The rationale dialog appears only when Android asks for one for both permissions.
            // Otherwise the permissions are requested directly.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION) && ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {

                // Provide an additional rationale to the user. This would happen if the user denied the
                // request previously, but didn't check the "Don't ask again" checkbox.
                Log.i(TAG, "Displaying location permission rationale to provide additional context.");

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The dialog cannot be cancelled, so the user has to press OK, and that sends the
                // permission request.
                builder.setTitle("Notice")
                        .setMessage(R.string.permission_location_rationale)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            dialog.cancel();
                            // Request code 0 must match the case handled in
                            // onRequestPermissionsResult.
                            ActivityCompat.requestPermissions(MainActivity.this,
                                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                                    0);
                        });
                Dialog dialog = builder.create();
                dialog.show();
            } else {

                // Location permission has not been granted yet. Request it directly.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                        0);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0, the location request from startLocationUpdates, is handled. Other
        // codes are ignored.
        switch (requestCode) {
            case 0: {
                // Request for location permission.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission has been granted. Start receiving location updates.
                    locationService.startLocationUpdates();
                    // Only grantResults[0] is checked, which is the coarse permission, since it
                    // comes first in the requested array. Granting coarse but denying fine still
                    // starts updates. An empty result array, as when the request is interrupted,
                    // takes the denied branch.
                    locationService.addCallback(this);
                } else {
                    // Permission request was denied.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Notice")
                            .setMessage(R.string.permission_location_denied)
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.cancel());
                    // The denial notice only explains the refusal. Location updates stay off until
                    // startLocationUpdates runs again, on the next onCreate.
                    Dialog dialog = builder.create();
                    dialog.show();
                }
                break;
            }
        }
    }
}
