/*
 * Wires the ten category ImageViews declared in PageActivity to that fragment's fields and click
 * handler, and releases the fields again. ButterKnife.bind(this, view) in PageActivity reaches
 * bind here with the inflated view as source. Each view is looked up, stored in its field and
 * given a debouncing click listener, and every listener calls the same onButtonClick.
 * ButterKnife.unbind later reaches unbind, which nulls the same ten fields.
 */
package com.fenraria.huho.presentation.view.fragment.invites.factory;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.Huho.R;

/**
 * The type bound T is PageActivity or a subclass, so the package-private button fields and
 * onButtonClick can be reached directly, since this binder sits in the same package.
 */
public class PageActivity$$ViewBinder<T extends PageActivity> implements ViewBinder<T> {
  /**
   * The ten views are handled in the same fixed pattern: find, cast, assign, attach a listener. If
   * any id is missing from the layout, binding fails at that view, and the fields before it are
   * already set.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source. The
    // quoted text names the field and method that needed it, so the error points at the right
    // member.
    view = (View) finder.findRequiredView(source, R.id.btn_cafe, "field 'btn_cafe' and method 'onButtonClick'");
    // castView turns the plain View into the field's declared ImageView type. The same descriptive
    // text is passed so that a type mismatch is reported against btn_cafe.
    target.btn_cafe = finder.castView(view, R.id.btn_cafe, "field 'btn_cafe'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled. This keeps rapid taps from running the selection animations in
    // onButtonClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        // The clicked view is passed on unchanged, and onButtonClick tells the buttons apart by
        // its id. That is why one handler can serve all ten listeners.
        target.onButtonClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_event, "field 'btn_event' and method 'onButtonClick'");
    target.btn_event = finder.castView(view, R.id.btn_event, "field 'btn_event'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_food, "field 'btn_food' and method 'onButtonClick'");
    target.btn_food = finder.castView(view, R.id.btn_food, "field 'btn_food'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_drink, "field 'btn_drink' and method 'onButtonClick'");
    target.btn_drink = finder.castView(view, R.id.btn_drink, "field 'btn_drink'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_killtime, "field 'btn_killtime' and method 'onButtonClick'");
    target.btn_killtime = finder.castView(view, R.id.btn_killtime, "field 'btn_killtime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_travel, "field 'btn_travel' and method 'onButtonClick'");
    target.btn_travel = finder.castView(view, R.id.btn_travel, "field 'btn_travel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_shop, "field 'btn_shop' and method 'onButtonClick'");
    target.btn_shop = finder.castView(view, R.id.btn_shop, "field 'btn_shop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_cinema, "field 'btn_cinema' and method 'onButtonClick'");
    target.btn_cinema = finder.castView(view, R.id.btn_cinema, "field 'btn_cinema'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_walk, "field 'btn_walk' and method 'onButtonClick'");
    target.btn_walk = finder.castView(view, R.id.btn_walk, "field 'btn_walk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_sports, "field 'btn_sports' and method 'onButtonClick'");
    target.btn_sports = finder.castView(view, R.id.btn_sports, "field 'btn_sports'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views. Any
   * call to a button field after unbind would throw NullPointerException.
   */
  @Override public void unbind(T target) {
    target.btn_cafe = null;
    target.btn_event = null;
    target.btn_food = null;
    target.btn_drink = null;
    target.btn_killtime = null;
    target.btn_travel = null;
    target.btn_shop = null;
    target.btn_cinema = null;
    target.btn_walk = null;
    target.btn_sports = null;
  }
}
