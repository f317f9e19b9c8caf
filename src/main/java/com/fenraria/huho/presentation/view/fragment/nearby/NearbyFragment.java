/*
 * Shows a list of nearby profiles, produced by a location step followed by a presenter load.
 * onCreateView binds views, injects the presenter and location service, gives the presenter this
 * view and builds a LocationServiceManager with this as callback. onActivityCreated sets up the
 * list and requests the last location, which also happens on each swipe-to-refresh. Location
 * callbacks either start presenter.loadNearby or show a prompt, and the presenter answers through
 * showProfiles or showConnectionError. hideLoading resets spinners, snackbar and empty view before
 * each new state, and the three menu buttons change presenter.gender and reload.
 */
package com.fenraria.huho.presentation.view.fragment.nearby;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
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
import butterknife.OnClick;

import com.Huho.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.gps.LocationService;
import com.fenraria.huho.presentation.gps.LocationServiceManager;
import com.fenraria.huho.presentation.gps.LocationServiceManagerCallback;
import com.fenraria.huho.presentation.models.Profile;
import com.fenraria.huho.presentation.presenter.NearbyPresenter;
import com.fenraria.huho.presentation.view.adapters.NearbyListAdapter;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * Acts as both the presenter's NearbyView and the location manager's callback, so results from
 * either source update the same views.
 */
public class NearbyFragment extends BaseFragment implements LocationServiceManagerCallback, NearbyView {

    @Inject
    NearbyPresenter presenter;
    @Inject
    LocationService locationService;
    @Bind(R.id.rv_list)
    RecyclerView rvNearby;
    @Bind(R.id.tv_emptyView)
    TextView emptyView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.menu_item1)
    FloatingActionButton fab_all;
    @Bind(R.id.menu_item2)
    FloatingActionButton fab_women;
    @Bind(R.id.menu_item3)
    FloatingActionButton fab_men;
    @Bind(R.id.menu)
    FloatingActionMenu fab_menu;
    @Bind(R.id.pbar)
    ProgressBar progressBar;
    /**
     * Created in onActivityCreated, after onCreateView; showProfiles replaces its profiles list
     * wholesale.
     */
    NearbyListAdapter adapter;

    /**
     * Holds this fragment as its callback, which is why onDestroyView and onDestroy remove it from
     * locationService's callbacks.
     */
    LocationServiceManager locationManager;

    /**
     * Only the latest snackbar is kept; a new error or GPS prompt overwrites it, and hideLoading
     * and onDestroy dismiss whichever one is showing.
     */
    private Snackbar snackbar;

    public NearbyFragment() {
    }

    public static NearbyFragment newInstance() {
        return new NearbyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nearby, container, false);
        // Views must be bound before this method or onActivityCreated touch any of them.
        ButterKnife.bind(this, view);
        // Injection fills presenter and locationService, which the next two statements need;
        // setting presenter.view before this line would dereference a null presenter.
        getComponent(MainComponent.class).injectNearbyFragment(this);
        presenter.view = this;

        //Init the LocationServiceManager giving a context (activity),
        //the locationService and the callback (this)
        locationManager = new LocationServiceManager(getActivity(), locationService, this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //Set the layout manager of the list of nearby people.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvNearby.setLayoutManager(layoutManager);
        rvNearby.setHasFixedSize(true);

        adapter = new NearbyListAdapter(getActivity());
        rvNearby.setAdapter(adapter);
        rvNearby.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Starting a drag sets the adapter's loading flag; hideLoading later calls
        // adapter.stopLoading.
        rvNearby.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    adapter.loading = true;
                }
            }
        });

        // A pull-to-refresh restarts at the location step rather than reloading directly, so it
        // passes through the location callbacks before any presenter load.
        swipeRefreshLayout.setOnRefreshListener(locationManager::requestLastLocation);
        // The first load starts here, once the list and adapter exist to receive results.
        locationManager.requestLastLocation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // No result or location fix may reach the unbound views while the fragment waits on a
        // back stack; onCreateView and onActivityCreated start both again.
        presenter.interactor.unsubscribe();
        locationManager.locationService.removeCallback(locationManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unlike onDestroyView, this also detaches the view from the presenter and drops any open
        // snackbar, because the fragment itself is going away.
        presenter.interactor.unsubscribe();
        presenter.view = null;
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
        //Remember to clean up the locationManager
        locationManager.locationService.removeCallback(locationManager);
    }

    /**
     * Shows the list of nearby people.
     *
     * @param profiles : list of nearby people
     */
    @Override
    public void showProfiles(List<Profile> profiles) {
        // Clears refresh, progress and any snackbar first, so the list is the only state shown.
        hideLoading();
        adapter.profiles.clear();
        adapter.profiles.addAll(profiles);
        adapter.notifyDataSetChanged();
        // hideLoading just hid the empty view, so with zero profiles it is shown again with the
        // no-nearby text above an empty list.
        if (profiles.size() == 0) {
            emptyView.setText(getString(R.string.no_nearby));
            emptyView.setVisibility(View.VISIBLE);
        } else
            emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showConnectionError() {
        hideLoading();
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setText(getString(R.string.no_connection));
        // The indefinite snackbar stays until dismissed; its action calls loadNearby directly,
        // skipping the location step and keeping the current gender filter.
        snackbar = Snackbar.make(fab_menu, R.string.no_connection, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.try_again, view -> presenter.loadNearby());
        snackbar.show();
        adapter.stopLoading();
    }

    void hideLoading() {
        // Skips the reset when the fragment is no longer attached to an activity, since its views
        // may already be unbound.
        if (isAdded()) {
            if (swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(false);
            if (snackbar != null && snackbar.isShown())
                snackbar.dismiss();
            if (progressBar != null && progressBar.isShown())
                progressBar.setVisibility(View.GONE);
            // The empty view is hidden on every reset; callers that need it show it again
            // afterward.
            emptyView.setVisibility(View.GONE);
            adapter.stopLoading();
        }
    }

    @Override
    public void retryLocating() {
        hideLoading();
        locationManager.requestLastLocation();
    }

    @Override
    public void onLocationAvailable() {
        hideLoading();
        if (progressBar != null && !progressBar.isShown())
            progressBar.setVisibility(View.VISIBLE);
        presenter.loadNearby();
    }

    @Override
    public void onGpsDeclined() {
        hideLoading();
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setText(getString(R.string.gps_off));
        snackbar = Snackbar.make(fab_menu, R.string.gps_want, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.turn, view -> {
                    Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // onActivityResult does not check request code 0 or the result code, so any
                    // return from settings leads to the same retry.
                    startActivityForResult(settingsIntent, 0);
                });
        snackbar.show();
    }

    @Override
    public void onLocationUnavailable() {
        hideLoading();
        if (progressBar != null && !progressBar.isShown())
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The retry runs 1000 ms later through a Handler on the current thread, then clears the
        // prompt and asks for the location again.
        new Handler().postDelayed(() -> {
            hideLoading();
            locationManager.requestLastLocation();
        }, 1000);
    }

    @OnClick(R.id.menu_item1)
    void onAllButtonClick() {
        // Each filter button closes the menu with animation, sets the presenter's gender code and
        // reloads without a new location request; menu_item1 is the all filter.
        fab_menu.toggle(true);
        presenter.gender = "A";
        presenter.loadNearby();
    }

    @OnClick(R.id.menu_item3)
    void onMenButtonClick() {
        fab_menu.toggle(true);
        presenter.gender = "M";
        presenter.loadNearby();
    }

    @OnClick(R.id.menu_item2)
    void onWomenButtonClick() {
        fab_menu.toggle(true);
        presenter.gender = "F";
        presenter.loadNearby();
    }
}
