/*
 * Base for screens with a navigation drawer. onCreate injects fields, builds the MainComponent,
 * inflates activity_main and wires the header's profile image, the search button and the menu
 * items. onResume refreshes the header from the logged-in account. Each navigation action closes
 * the drawer and starts its target activity after a short Handler delay. Back closes an open
 * drawer first, then pops a fragment back-stack entry, then falls back to the default behaviour.
 */
package com.fenraria.huho.presentation.view.activity.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.Huho.R;
import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.di.HasComponent;
import com.fenraria.huho.presentation.di.components.DaggerMainComponent;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.gps.LocationService;
import com.fenraria.huho.presentation.models.Account;
import com.fenraria.huho.presentation.view.activity.friends.FriendsActivity;
import com.fenraria.huho.presentation.view.activity.invites.InviteActivity;
import com.fenraria.huho.presentation.view.activity.main.MainActivity;
import com.fenraria.huho.presentation.view.activity.search.SearchActivity;
import com.fenraria.huho.presentation.view.activity.settings.SettingsMainActivity;
import com.fenraria.huho.presentation.view.custom.transformation.CircleTransformation;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public abstract class DrawerActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        HasComponent {

    /**
     * Assigned in onCreate. The click listeners, the menu handler and onBackPressed all rely on it
     * being set.
     */
    DrawerLayout drawerLayout;
    @Inject
    AccountManager accountManager;

    @Inject
    public LocationService locationService;
    private TextView accountNameView;
    private ImageView profileImageView;
    /**
     * Built in onCreate, so getComponent returns null until onCreate has run.
     */
    private MainComponent component;

    @Override
    public final Object getComponent() {
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection and the component are set up before super.onCreate, so fragments restored
        // inside super.onCreate can already reach the component through getComponent.
        getApplicationComponent().injectDrawerActivity(this);
        this.component = DaggerMainComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(createActivityModule())
                .build();

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        View headerView = navigationView.getHeaderView(0);

        accountNameView = (TextView) headerView.findViewById(R.id.account);
        profileImageView = (ImageView) headerView.findViewById(R.id.ivMenuUserProfilePhoto);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ImageButton searchButton = (ImageButton) headerView.findViewById(R.id.ibSearch);

        setSupportActionBar(toolbar);

        // Only these two subclasses get a drawer toggle in the toolbar. In the others the drawer
        // still exists but has no toggle listener.
        if (this instanceof MainActivity || this instanceof FriendsActivity) {
            ActionBarDrawerToggle toggle =
                    new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                            R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
                        @Override
                        public final void onDrawerClosed(View view) {
                            super.onDrawerClosed(view);
                        }

                        @Override
                        public final void onDrawerOpened(View drawerView) {
                            super.onDrawerOpened(drawerView);

                            final CoordinatorLayout coordinatorLayout =
                                    (CoordinatorLayout) findViewById(R.id.coordinator);

                            final AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
                            CoordinatorLayout.LayoutParams layoutParams =
                                    (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                            // The cast and the fling below assume the layout has given the app bar
                            // an AppBarLayout.Behavior. Any other behavior throws
                            // ClassCastException, and no behavior at all throws
                            // NullPointerException.
                            final AppBarLayout.Behavior behavior =
                                    (AppBarLayout.Behavior) layoutParams.getBehavior();
                            // Fling the app bar
                            behavior.onNestedFling(coordinatorLayout, appBarLayout, null, 0, -1000.0f, true);
                        }
                    };
            drawerLayout.setDrawerListener(toggle);
            // syncState sets the toggle icon to match whether the drawer is currently open.
            toggle.syncState();
        }

        // The drawer starts closing right away. The new MainActivity is started 200 ms later from
        // a Handler on the main looper.
        profileImageView.setOnClickListener(view -> {
            drawerLayout.closeDrawers();
            new Handler().postDelayed(() ->
                    startActivity(MainActivity.newIntent(DrawerActivity.this, 5)), 200);

        });
        searchButton.setOnClickListener(view -> {
            // The button's on-screen x and y are read at click time and passed to SearchActivity
            // later, when the delayed start runs.
            final int[] buttonPosition = new int[2];
            view.getLocationOnScreen(buttonPosition);
            new Handler().postDelayed(
                    () -> SearchActivity.startSearch(buttonPosition, DrawerActivity.this),
                    200);

        });
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When no one is logged in, the header keeps whatever name and image it already shows.
        if (accountManager.isLoggedIn()) {
            Account account = accountManager.getAccount();
            accountNameView.setText(getString(R.string.account_name_alias, account.name, account.alias));
            // A null or empty avatarId shows the placeholder. Otherwise Picasso loads the image
            // asynchronously, resizes it to 250 by 250 with a centre crop, and clips it to a
            // circle.
            if (account.avatarId != null && !account.avatarId.isEmpty()) {
                Picasso.with(this)
                        .load("http://api.app.example/o/" + account.avatarId + ".jpg")
                        .resize(250, 250).centerCrop()
                        .transform(new CircleTransformation())
                        .into(profileImageView, null);
            } else {
                profileImageView.setImageResource(R.drawable.ic_emptyview);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Checked in this order: an open drawer only closes; otherwise one back-stack entry is
        // popped; otherwise the activity's default Back handling runs.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        // Each known item posts its start 300 ms later. An unknown item id matches no case and
        // only closes the drawer.
        switch (item.getItemId()) {
            case R.id.menu_peoples_nearby:
                new Handler().postDelayed(() ->
                        startActivity(MainActivity.newIntent(this, 3)), 300);
                break;
            case R.id.menu_chats:
                new Handler().postDelayed(() ->
                        startActivity(MainActivity.newIntent(this, 1)), 300);
                break;
            case R.id.menu_online:
                new Handler().postDelayed(() ->
                        startActivity(MainActivity.newIntent(this, 7)), 300);
                break;
            case R.id.menu_shaker:
                new Handler().postDelayed(() ->
                        startActivity(MainActivity.newIntent(this, 4)), 300);
                break;
            case R.id.menu_places_nearby:
                new Handler().postDelayed(() ->
                        startActivity(MainActivity.newIntent(this, 2)), 300);
                break;
            case R.id.menu_new:
                new Handler().postDelayed(() ->
                        startActivity(MainActivity.newIntent(this, 6)), 300);
                break;
            case R.id.menu_settings:
                new Handler().postDelayed(() ->
                        startActivity(SettingsMainActivity.createIntent(this)), 300);
                break;
            case R.id.menu_friends:
                new Handler().postDelayed(() ->
                        startActivity(FriendsActivity.createIntent(this, 0)), 300);
                break;
            case R.id.menu_invite:
                new Handler().postDelayed(() ->
                        startActivity(InviteActivity.newIntent(new int[]{0, 0}, this)), 300);
                break;
        }
        drawerLayout.closeDrawers();
        // Returning true marks the tapped item as selected in the NavigationView.
        return true;
    }

}
