/*
 * startProfile carries a start-location array and a user id to this activity. onCreate sets up the
 * MainComponent and a toolbar with an up button. On first creation it adds ProfileFragment with
 * both values. The activity only passes the location on; the fragment gets the array as given.
 */
package com.fenraria.huho.presentation.view.activity.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.Huho.R;
import com.fenraria.huho.presentation.di.HasComponent;
import com.fenraria.huho.presentation.di.components.DaggerMainComponent;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.view.activity.base.BaseActivity;
import com.fenraria.huho.presentation.view.fragment.profile.ProfileFragment;

/**
 * Shows one user's profile (ProfileFragment) under a toolbar with an up button.
 */
public class ProfileActivity extends BaseActivity implements HasComponent<MainComponent> {

    /**
     * Returned by getComponent; it is null until onCreate builds it.
     */
    private MainComponent component;

    /**
     * Accepts any Context, and stores the location as an int array extra that onCreate reads back
     * with getIntArrayExtra.
     */
    public static void startProfile(int[] startingLocation, long userId, Context context) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra("reveal_start_location", startingLocation);
        intent.putExtra("user_id", userId);
        context.startActivity(intent);
    }

    @Override
    public final MainComponent getComponent() {
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate, so a restored fragment already finds it.
        component = DaggerMainComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(createActivityModule())
                .build();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Runs only on first creation, because a restored activity keeps its fragment. A missing
        // user_id reaches the fragment as -1, and a missing location as null.
        if (savedInstanceState == null) {
            replaceFragment(ProfileFragment.newInstanceForUser(getIntent().getLongExtra("user_id", -1),
                    getIntent().getIntArrayExtra("reveal_start_location")));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is treated as back. Other items go to the base class.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
