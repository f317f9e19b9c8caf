package com.fenraria.huho.presentation.view.fragment.places.details;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Huho.R;
import com.google.android.gms.maps.MapView;

/**
 * Connects layout views to the fragment's fields and click handler. Every view is required, so
 * binding throws if the layout lacks any of these ids.
 */
public class PlaceDetailsFragment$$ViewBinder<T extends PlaceDetailsFragment>
    implements ButterKnife.ViewBinder<T>
{

    public PlaceDetailsFragment$$ViewBinder()
    {
    }

    /**
     * obj is the root view passed to ButterKnife.bind in onCreateView.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T placedetailsfragment, Object obj)
    {
        placedetailsfragment.screen_image = (ImageView)finder.castView((View)finder.findRequiredView(obj, R.id.iv_screenImage, "field 'screen_image'"), R.id.iv_screenImage, "field 'screen_image'");
        placedetailsfragment.collapsingToolbarLayout = (CollapsingToolbarLayout)finder.castView((View)finder.findRequiredView(obj, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'"), R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'");
        placedetailsfragment.phone = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'");
        // tvAddress is both the address field and a click target, so one lookup serves both.
        View view = (View)finder.findRequiredView(obj, R.id.tvAddress, "field 'address' and method 'onClick'");
        placedetailsfragment.address = (TextView)finder.castView(view, R.id.tvAddress, "field 'address'");
        view.setOnClickListener(new AddressClickListener(this, placedetailsfragment));
        placedetailsfragment.website = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.website, "field 'website'"), R.id.website, "field 'website'");
        placedetailsfragment.mapView = (MapView)finder.castView((View)finder.findRequiredView(obj, R.id.mapView, "field 'mapView'"), R.id.mapView, "field 'mapView'");
        placedetailsfragment.toolbar = (Toolbar)finder.castView((View)finder.findRequiredView(obj, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        ((View)finder.findRequiredView(obj, R.id.btCall, "method 'onClick'")).setOnClickListener(new CallClickListener(this, placedetailsfragment));
        ((View)finder.findRequiredView(obj, R.id.btWebsite, "method 'onClick'")).setOnClickListener(new WebsiteClickListener(this, placedetailsfragment));
    }

    /**
     * Only the fields are reset to null; the listeners set in bind are not removed here.
     */
    @Override
    public void unbind(T placedetailsfragment)
    {
        placedetailsfragment.screen_image = null;
        placedetailsfragment.collapsingToolbarLayout = null;
        placedetailsfragment.phone = null;
        placedetailsfragment.address = null;
        placedetailsfragment.website = null;
        placedetailsfragment.mapView = null;
        placedetailsfragment.toolbar = null;
    }

    /**
     * Click listener for tvAddress; forwards to onClick, and the debouncing base class drops rapid
     * repeated taps.
     */
    static class AddressClickListener extends DebouncingOnClickListener
    {

        public void doClick(View view)
        {
            fragment.onClick(view);
        }

        final PlaceDetailsFragment$$ViewBinder binder;
        final PlaceDetailsFragment fragment;

        AddressClickListener(PlaceDetailsFragment$$ViewBinder binder, PlaceDetailsFragment fragment)
        {
            super();
            this.binder = binder;
            this.fragment = fragment;
        }
    }

    /**
     * Click listener for btCall; forwards to onClick, and the debouncing base class drops rapid
     * repeated taps.
     */
    static class CallClickListener extends DebouncingOnClickListener
    {

        public void doClick(View view)
        {
            fragment.onClick(view);
        }

        final PlaceDetailsFragment$$ViewBinder binder;
        final PlaceDetailsFragment fragment;

        CallClickListener(PlaceDetailsFragment$$ViewBinder binder, PlaceDetailsFragment fragment)
        {
            super();
            this.binder = binder;
            this.fragment = fragment;
        }
    }

    /**
     * Click listener for btWebsite; forwards to onClick, and the debouncing base class drops rapid
     * repeated taps.
     */
    static class WebsiteClickListener extends DebouncingOnClickListener
    {

        public void doClick(View view)
        {
            fragment.onClick(view);
        }

        final PlaceDetailsFragment$$ViewBinder binder;
        final PlaceDetailsFragment fragment;

        WebsiteClickListener(PlaceDetailsFragment$$ViewBinder binder, PlaceDetailsFragment fragment)
        {
            super();
            this.binder = binder;
            this.fragment = fragment;
        }
    }
}
