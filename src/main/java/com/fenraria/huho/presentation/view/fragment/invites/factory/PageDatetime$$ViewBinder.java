/*
 * Wires the views of a PageDatetime's layout into its fields and click handlers, then clears them
 * again. bind looks up each required id in source and casts it to the field's type. For the date
 * and time buttons it also routes debounced clicks to onDateButtonClick and onTimeButtonClick.
 * unbind nulls the same five fields so the fragment holds no views once they are gone.
 */
package com.fenraria.huho.presentation.view.fragment.invites.factory;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.Huho.R;

public class PageDatetime$$ViewBinder<T extends PageDatetime> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the layout lacks the id; the same
        // view is then both stored in the field and given a click listener.
        view = finder.findRequiredView(source, R.id.btn_date, "field 'date' and method 'onDateButtonClick'");
        target.date = finder.castView(view, R.id.btn_date, "field 'date'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onDateButtonClick();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_time, "field 'time' and method 'onTimeButtonClick'");
        target.time = finder.castView(view, R.id.btn_time, "field 'time'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onTimeButtonClick();
            }
        });
        target.place = finder.castView(finder.findRequiredView(source, R.id.card_view, "field 'place'"), R.id.card_view, "field 'place'");
        target.placeImageView = finder.castView(finder.findRequiredView(source, R.id.ivPlaceCenter, "field 'placeImageView'"), R.id.ivPlaceCenter, "field 'placeImageView'");
        target.llTime = finder.castView(finder.findRequiredView(source, R.id.llTime, "field 'llTime'"), R.id.llTime, "field 'llTime'");
    }

    @Override public void unbind(T target) {
        target.date = null;
        target.time = null;
        target.place = null;
        target.placeImageView = null;
        target.llTime = null;
    }
}
