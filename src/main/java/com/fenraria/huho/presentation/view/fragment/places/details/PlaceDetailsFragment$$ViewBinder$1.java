package com.fenraria.huho.presentation.view.fragment.places.details;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for tvAddress; forwards to onClick, and the debouncing base class drops rapid
 * repeated taps.
 */
class PlaceDetailsFragment$$ViewBinder$1 extends DebouncingOnClickListener
{

    public void doClick(View view)
    {
        fragment.onClick(view);
    }

    final PlaceDetailsFragment$$ViewBinder binder;
    final PlaceDetailsFragment fragment;

    PlaceDetailsFragment$$ViewBinder$1(PlaceDetailsFragment$$ViewBinder binder, PlaceDetailsFragment fragment)
    {
        super();
        this.binder = binder;
        this.fragment = fragment;
    }
}
