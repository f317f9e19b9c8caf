/*
 * Activity for one venue. launchWithTransition puts the Venue into the intent under extra_venue
 * and starts this activity with a shared-element transition from the tapped view. onCreate reads
 * that Venue back to build PlaceDetailsFragment, but only on first creation.
 */
package com.fenraria.huho.presentation.view.activity.place;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.MenuItem;
import android.view.View;

import com.Huho.R;
import com.fenraria.huho.presentation.view.activity.base.BaseActivity;
import com.fenraria.huho.presentation.view.fragment.places.details.PlaceDetailsFragment;
import com.fenraria.huho.presentation.view.fragment.places.foursquare.Venue;

/**
 * Shows one place's details; the tapped photo moves into the header under the transition name
 * "extra_venue", which PlaceDetailsFragment gives its header image.
 */
public class PlaceActivity extends BaseActivity {

    public static void launchWithTransition(Activity activity, View view, Venue venue) {
        Intent intent = new Intent(activity, PlaceActivity.class);
        // The Venue travels as a Serializable extra, matching the getSerializableExtra cast in
        // onCreate.
        intent.putExtra("extra_venue", venue);
        ActivityOptionsCompat options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, "extra_venue");
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place);
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            replaceFragment(PlaceDetailsFragment.newInstance((Venue) getIntent().getSerializableExtra("extra_venue")));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is treated as back. Other items fall through to the base class, which decides what
        // they return.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
