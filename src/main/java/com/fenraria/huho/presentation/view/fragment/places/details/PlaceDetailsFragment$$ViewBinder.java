/*
 * Wires the fragment's annotated view fields and click handlers to the views of its inflated
 * layout, and clears those fields again. bind looks up each required view by id under the source
 * root, casts it into the matching field of the target, and attaches one click listener per
 * clickable view. All three listener classes forward to the fragment's single onClick, which tells
 * the views apart by id. bind must run after the layout is inflated, and unbind nulls only the
 * fields, leaving the listeners on the views.
 */
package com.fenraria.huho.presentation.view.fragment.places.details;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Huho.R;

public class PlaceDetailsFragment$$ViewBinder<T extends PlaceDetailsFragment>
    implements ButterKnife.ViewBinder<T>
{

    public PlaceDetailsFragment$$ViewBinder()
    {
    }

    /**
     * source is the root view passed to ButterKnife.bind in onCreateView.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        // findRequiredView throws when the id is absent from the layout, naming the field in its
        // message; castView then converts the view to the field's declared type.
        target.screen_image = finder.castView(finder.findRequiredView(source, R.id.iv_screenImage, "field 'screen_image'"), R.id.iv_screenImage, "field 'screen_image'");
        target.collapsingToolbarLayout = finder.castView(finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'"), R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'");
        target.phone = finder.castView(finder.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'");
        // tvAddress is both the address field and a click target, so one lookup serves both.
        View view = finder.findRequiredView(source, R.id.tvAddress, "field 'address' and method 'onClick'");
        target.address = finder.castView(view, R.id.tvAddress, "field 'address'");
        // The listener keeps the bound target, so address clicks reach the fragment instance that
        // owns this view.
        view.setOnClickListener(new AddressClickListener(this, target));
        target.website = finder.castView(finder.findRequiredView(source, R.id.website, "field 'website'"), R.id.website, "field 'website'");
        target.mapView = finder.castView(finder.findRequiredView(source, R.id.mapView, "field 'mapView'"), R.id.mapView, "field 'mapView'");
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        ((View)finder.findRequiredView(source, R.id.btCall, "method 'onClick'")).setOnClickListener(new CallClickListener(this, target));
        ((View)finder.findRequiredView(source, R.id.btWebsite, "method 'onClick'")).setOnClickListener(new WebsiteClickListener(this, target));
    }

    @Override
    public void unbind(T target)
    {
        // Drops the seven view references so the fragment holds no views after its view is gone;
        // listeners set in bind remain on the views.
        target.screen_image = null;
        target.collapsingToolbarLayout = null;
        target.phone = null;
        target.address = null;
        target.website = null;
        target.mapView = null;
        target.toolbar = null;
    }

    /**
     * DebouncingOnClickListener lets rapid repeat clicks through only once, and doClick hands the
     * accepted click to the fragment.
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
     * Same forwarding as the address listener, attached to the call button.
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
     * Same forwarding as the address listener, attached to the website button.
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
