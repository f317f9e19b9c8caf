/*
 * Shows one venue's details: a header photo, a toolbar titled with the venue name, a
 * non-interactive map marking its position, and phone, address and website rows with actions.
 * newInstance stores the venue in the arguments under "extra_venue". onViewCreated reads it back,
 * fills the views bound in onCreateView, hides rows with no value and starts map setup, which ends
 * in onMapReady. The MapView is forwarded resume, pause, low memory and destroy, and onClick turns
 * venue data into dialer, browser or map intents.
 */
package com.fenraria.huho.presentation.view.fragment.places.details;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Huho.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;
import com.fenraria.huho.presentation.view.fragment.places.foursquare.PhotoItem;
import com.fenraria.huho.presentation.view.fragment.places.foursquare.Venue;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

/**
 * fragment to display the details of a chosen place
 */
public class PlaceDetailsFragment extends BaseFragment implements OnMapReadyCallback {

    @Bind(R.id.iv_screenImage)
    ImageView screen_image;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.tvAddress)
    TextView address;
    @Bind(R.id.website)
    TextView website;
    @Bind(R.id.mapView)
    MapView mapView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Null until onViewCreated reads it from the arguments; onMapReady and onClick dereference it
     * without a check.
     */
    private Venue venue;

    /**
     * creates PlaceDetailsFragment
     * @return  fragment
     */
    public static PlaceDetailsFragment newInstance(Venue venue) {

        PlaceDetailsFragment fragment = new PlaceDetailsFragment();

        Bundle args  = new Bundle();

        // The key must match the one read in onViewCreated, and Venue must be Serializable for
        // putSerializable.
        args.putSerializable("extra_venue", venue);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_place_detail, container, false);
        // Fills the @Bind fields before onViewCreated uses them; onDestroyView unbinds them again.
        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {

        // Marker and camera both use the venue's coordinates; newLatLng moves only the camera
        // target and keeps the current zoom.
        LatLng markerPosition = new LatLng(venue.getLocation().getLat(), venue.getLocation().getLng());

        LatLng cameraTarget = new LatLng(venue.getLocation().getLat(), venue.getLocation().getLng());

        BitmapDescriptor markerIcon = BitmapDescriptorFactory.defaultMarker();

        googleMap.addMarker(new MarkerOptions()
                .position(markerPosition)
                .icon(markerIcon));

        googleMap.moveCamera(CameraUpdateFactory.newLatLng(cameraTarget));

        mapView.onResume();
    }

    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Read first, because every step below uses the venue.
        venue = (Venue) getArguments().getSerializable("extra_venue");

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // The cast requires the host activity to be an AppCompatActivity; the toolbar has just
        // become its action bar.
        ActionBar actionbar = ((AppCompatActivity)getActivity()).getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(venue.getName());
        }
        try {
            // Takes the first item of the first photo group; a missing group, item or photos
            // object throws, is caught below, and leaves the header image unset.
            PhotoItem photoItem = venue.getPhotos().getGroups().get(0).getItems().get(0);
            // The URL is prefix, then "1000x1000", then suffix: prefix "a/" and suffix "/b.jpg"
            // give "a/1000x1000/b.jpg".
            Picasso.with(getActivity()).load(photoItem.getPrefix() + "1000x1000" + photoItem.getSuffix()).into(screen_image, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ViewCompat.setTransitionName(screen_image, "extra_venue");

        try {
            // The MapView must get onCreate with the saved state before its map is requested.
            mapView.onCreate(savedInstanceState);

            GoogleMap googleMap = mapView.getMap();
            // When getMap returns null, getMapAsync is never called, so onMapReady does not run
            // and no marker is drawn.
            if (googleMap != null) {
                googleMap.getUiSettings().setMapToolbarEnabled(false);
                googleMap.getUiSettings().setAllGesturesEnabled(false);
                // marker clicks are consumed so the map does nothing on them
                googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public final boolean onMarkerClick(Marker marker) {
                        return true;
                    }
                });
                // Initializes the maps library so BitmapDescriptorFactory can build the default
                // marker in onMapReady.
                MapsInitializer.initialize(getActivity());
                mapView.getMapAsync(this);

            }
        } catch (Exception e) {
            // Map setup errors are only printed, so the contact rows below are still filled.
            e.printStackTrace();
        }

        // A null or empty formatted phone hides the whole phone row, found through the activity's
        // view hierarchy; the address and website rows follow the same rule.
        if (venue.getContact().getFormattedPhone() != null && venue.getContact().getFormattedPhone().length() != 0) {
            phone.setText(venue.getContact().getFormattedPhone());
        } else {
            getActivity().findViewById(R.id.llPhone).setVisibility(View.GONE);
        }

        if (venue.getLocation().getAddress() != null && venue.getLocation().getAddress().length() != 0) {
            // The address is inserted into the R.string.address format rather than shown raw.
            address.setText(getString(R.string.address, venue.getLocation().getAddress()));
        } else {
            getActivity().findViewById(R.id.llAddress).setVisibility(View.GONE);
        }

        if (venue.getUrl() != null && venue.getUrl().length() != 0) {
            website.setText(venue.getUrl());
        } else {
            getActivity().findViewById(R.id.llWeb).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroyView() {

        super.onDestroyView();
        // The MapView is destroyed before unbind, which sets the mapView field to null.
        mapView.onDestroy();
        ButterKnife.unbind(this);
    }

    // The map view follows the screen's pause and resume, and is told of low memory.
    @Override
    public final void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public final void onPause() {
        // The MapView pauses before the fragment's own onPause.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @OnClick({R.id.btCall, R.id.btWebsite, R.id.tvAddress})
    public void onClick(View v) {
        // One handler serves the three ids listed in @OnClick; the bound listeners call it.
        switch (v.getId()) {
            case R.id.btCall:
                // Dials the plain phone value rather than the formatted one shown in the row; a
                // null value makes the button do nothing.
                String phone = venue.getContact().getPhone();
                if (phone != null) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                }
                break;
            case R.id.btWebsite:
                if (venue.getUrl() != null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(venue.getUrl())));
                }
                break;
            case R.id.tvAddress:
                // Locale.ENGLISH keeps a dot as decimal separator, and %f gives six places: lat
                // 55.75, lng 37.62, name "Cafe" yields
                // "geo:55.750000,37.620000?q=55.750000,37.620000(Cafe)".
                String uri = String.format(Locale.ENGLISH, "geo:%f,%f?q=%f,%f(%s)",
                        venue.getLocation().getLat(), venue.getLocation().getLng(), venue.getLocation().getLat(),
                        venue.getLocation().getLng(), venue.getName());

                // prefer Yandex Maps when it is installed, otherwise fall back to a generic geo intent
                if (isAppInstalled("ru.yandex.yandexmaps")) {
                    Intent intent = new Intent("ru.yandex.yandexmaps.action.SHOW_POINT_ON_MAP");
                    intent.setPackage("ru.yandex.yandexmaps");
                    intent.putExtra("lat", venue.getLocation().getLat());
                    intent.putExtra("lon", venue.getLocation().getLng());
                    intent.putExtra("desc", venue.getName());
                    // The map app is opened at fixed zoom level 12, centred on the venue with its
                    // name as description.
                    intent.putExtra("zoom", 12);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(uri)));
                }
                break;
        }
    }

    private boolean isAppInstalled(String packageName) {
        // Scans the full list of installed applications, fetched with flags 0, and returns true at
        // the first exact package name match, false when none matches.
        List<ApplicationInfo> installedApplications = getActivity().getPackageManager().getInstalledApplications(0);
        for (ApplicationInfo installedApplication : installedApplications) {
            if (installedApplication.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
