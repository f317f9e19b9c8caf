/*
 * Shows food venues near the device's last known location in a list, with a cache, pull-to-refresh
 * and prompts for location settings. On start it shows venues cached by PlacesUtils; only when
 * none are stored does it request new ones. loadVenues builds criteria from the current location
 * and starts the async request with this fragment as listener. onVenuesFetched caches and shows
 * non-empty results. onError moves to the UI thread and shows an empty-state text with a snackbar.
 * A refresh first clears all loading state, and returning from the settings screen retries once a
 * location exists.
 */
package com.fenraria.huho.presentation.view.fragment.places.list;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Huho.R;
import com.fenraria.huho.presentation.view.adapters.PlacesAdapter;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;
import com.fenraria.huho.presentation.view.fragment.places.foursquare.EasyFoursquareAsync;
import com.fenraria.huho.presentation.view.fragment.places.foursquare.ExploreVenuesCriteria;
import com.fenraria.huho.presentation.view.fragment.places.foursquare.FoursquareVenuesRequestListener;
import com.fenraria.huho.presentation.view.fragment.places.foursquare.Venue;

import java.util.ArrayList;
import java.util.List;

public class
        PlacesFragment extends BaseFragment implements FoursquareVenuesRequestListener {

    @Bind(R.id.swipeRefreshLayout)SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView) RecyclerView recyclerView;
    @Bind(R.id.pbar) ProgressBar pbar;
    @Bind(R.id.tv_emptyView)TextView emptyView;
    /**
     * Created in onActivityCreated; every later callback that touches it relies on that having
     * run.
     */
    private PlacesAdapter adapter;
    /**
     * Holds only the most recently shown snackbar so onPause and resetLoadingState can dismiss it;
     * each new prompt replaces the reference.
     */
    Snackbar snackbar;

    public static PlacesFragment newInstance() {
        return new PlacesFragment();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_places, container, false);
        // Fills the @Bind fields through the generated binder. They are null before this runs and
        // again after onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Returning 300 px of extra layout space makes the RecyclerView lay out rows beyond the
        // visible area ahead of scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override protected int getExtraLayoutSpace(RecyclerView.State state) {
                return 300;
            }
        };
        recyclerView.setLayoutManager(layoutManager);

        adapter = new PlacesAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.location = getCurrentLocation();
        // A stored list is shown without any network call and with a short notice; the request
        // runs only when nothing is cached.
        if(PlacesUtils.getCachedVenues(getActivity())==null) {
            adapter.clear();
            loadVenues();
        }
        else {
            adapter.setVenues(PlacesUtils.getCachedVenues(getActivity()));
            snackbar = Snackbar.make(recyclerView,getString(R.string.cached_places),Snackbar.LENGTH_SHORT);
            snackbar.show();
        }

        // Pull-to-refresh clears the list and any prompt, then reloads from the network, bypassing
        // the cache.
        swipeRefreshLayout.setOnRefreshListener(()->{
                resetLoadingState();
                loadVenues();
        });
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public final void onPause() {
        super.onPause();
        if(snackbar!=null) {
            if (snackbar.isShown()) snackbar.dismiss();
        }
    }

    /**
     * With no location (permission missing, or no enabled provider with a fix) no request is made.
     * The user is offered the location settings screen instead, and its return is handled in
     * onActivityResult.
     */
    void loadVenues(){
        final Location location = getCurrentLocation();
        if (location != null) {
            // Stays visible until onVenuesFetched or resetLoadingState hides it.
            pbar.setVisibility(View.VISIBLE);
            EasyFoursquareAsync easyFoursquareAsync = new EasyFoursquareAsync(getActivity());
            ExploreVenuesCriteria criteria = new ExploreVenuesCriteria();
            criteria.setLocation(location);
            // Only location and section are set here; the other query values come from the
            // criteria object as constructed.
            criteria.setSection("food");
            easyFoursquareAsync.exploreVenuesNearby(this, criteria);

        } else {
            emptyView.setText(getString(R.string.gps_off));
            emptyView.setVisibility(View.VISIBLE);
            snackbar = Snackbar.make(recyclerView, getString(R.string.gps_want), Snackbar.LENGTH_INDEFINITE)
                    .setAction(getString(R.string.turn), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
                        }
                    });
                snackbar.show();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity lands here, including the settings screen started with request
        // code 0. The load is retried only if a location is now available, otherwise the prompt
        // stays.
        final Location location = getCurrentLocation();
        if (location != null) {
            emptyView.setVisibility(View.GONE);
            adapter.clear();
            loadVenues();

        }
    }

    @Override
    public void onError(String errorMessage) {
        if(isAdded()) {
            // The request calls onError from its background thread, so view changes are posted to
            // the UI thread. isAdded keeps a detached fragment from using a missing activity.
            getActivity().runOnUiThread(()-> {
                resetLoadingState();
                emptyView.setText(getString(R.string.cannot_retrieve));
                emptyView.setVisibility(View.VISIBLE);
                snackbar = Snackbar.make(recyclerView, getString(R.string.retry_op), Snackbar.LENGTH_INDEFINITE)
                        .setAction(getString(R.string.try_again), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
                            }
                        });
                snackbar.show();
            });
        }
    }

    @Override
    public void onVenuesFetched(ArrayList<Venue> venues) {
        if(isAdded()) {
            pbar.setVisibility(View.GONE);
            // An empty result leaves the cache, the list and the empty-state text untouched; only
            // the progress bar is hidden.
            if(venues.size()>0) {
                // Saved before display, so the next start of the screen shows this list from the
                // cache.
                PlacesUtils.saveVenues(venues,getActivity());
                adapter.location=getCurrentLocation();
                adapter.setVenues(venues);
            }
        }
    }

    /**
     * Each step checks state first, so it is harmless when nothing is loading. It also clears the
     * adapter, giving the next load an empty list.
     */
    void resetLoadingState() {
        if(isAdded()) {
            if (swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(false);
            if (snackbar != null) {
                if (snackbar.isShown()) snackbar.dismiss();
            }
            if (pbar != null) {
                if (pbar.isShown())
                    pbar.setVisibility(View.GONE);
            }
            emptyView.setVisibility(View.GONE);
            adapter.clear();
        }
    }

    private Location getCurrentLocation() {
        final LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        Location location;
        // On API 23 and above, null is returned when neither fine nor coarse location is granted,
        // and loadVenues treats that like location being off. Below 23 permissions are granted at
        // install, so the check is skipped.
        if (Build.VERSION.SDK_INT >= 23 &&
                getActivity().checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                getActivity().checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null; 
        } else {
            location = getBestLastLocation(locationManager);
        }
        return location;
    }

    // Picks the most accurate last known location among the enabled providers
    private static Location getBestLastLocation(LocationManager locationManager) {
        // getProviders(true) lists only enabled providers. With every provider off the loop does
        // nothing and null is returned.
        List<String> providers = locationManager.getProviders(true);
        Location bestLocation = null;
        try {
            for (String provider : providers) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location == null) {
                    continue;
                }
                // Lower accuracy is a smaller error radius in metres: a 20 m fix replaces a 500 m
                // one. On a tie the fix found first is kept.
                if (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy()) {
                    bestLocation = location;
                }
            }
        } catch (SecurityException e) {
            // A SecurityException, for example from a permission revoked after the check, still
            // returns the best fix found before it.
            e.printStackTrace();
        }
        return bestLocation;
    }
}
