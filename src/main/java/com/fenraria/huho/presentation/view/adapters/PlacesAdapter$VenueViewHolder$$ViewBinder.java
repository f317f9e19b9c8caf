/*
 * ButterKnife calls bind once a place row has been inflated and unbind when the row is released.
 * For each id, bind looks the view up in source, casts it to the type of the holder's field and
 * stores it there. Code in the holder can use these fields only between the two calls. castView's
 * last argument is the field name that appears in the error text if the lookup or the cast fails.
 */
package com.fenraria.huho.presentation.view.adapters;

import butterknife.ButterKnife;

import com.Huho.R;

/**
 * Fills the VenueViewHolder fields from item_place. Note that distance is bound from R.id.dist,
 * not from an id named distance.
 */
public class PlacesAdapter$VenueViewHolder$$ViewBinder<T extends PlacesAdapter.VenueViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object source) {
        // findRequiredView throws if an id is absent from the inflated layout, so every bound view
        // must exist in item_place.
        holder.ivPlaceCenter = finder.castView(finder.findRequiredView(source, R.id.ivPlaceCenter, "field \'ivPlaceCenter\'"), R.id.ivPlaceCenter, "field \'ivPlaceCenter\'");
        holder.btnAccept = finder.castView(finder.findRequiredView(source, R.id.btnAccept, "field \'btnAccept\'"), R.id.btnAccept, "field \'btnAccept\'");
        holder.ivPlaceName = finder.castView(finder.findRequiredView(source, R.id.ivPlaceName, "field \'ivPlaceName\'"), R.id.ivPlaceName, "field \'ivPlaceName\'");
        // The error text says 'distance' while the lookup uses R.id.dist, so a failure message
        // names the field rather than the id.
        holder.distance = finder.castView(finder.findRequiredView(source, R.id.dist, "field \'distance\'"), R.id.dist, "field \'distance\'");
        holder.rating = finder.castView(finder.findRequiredView(source, R.id.rating, "field \'rating\'"), R.id.rating, "field \'rating\'");
    }

    /**
     * Nulls each bound field so the holder no longer references the row's views.
     */
    @Override
    public void unbind(T holder) {
        // After unbind, any holder code that still reads these fields sees null.
        holder.ivPlaceCenter = null;
        holder.btnAccept = null;
        holder.ivPlaceName = null;
        holder.distance = null;
        holder.rating = null;
    }
}
