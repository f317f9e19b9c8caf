/*
 * bind finds each required view in the row, casts it and stores it on the ViewHolder. It also
 * attaches DebouncingOnClickListener instances that forward clicks to onAcceptClick,
 * onAcceptListClick, onMoreClick and onDeclineClick. unbind nulls the fields, but the click
 * listeners stay on the views and still refer to the holder.
 */
package com.fenraria.huho.presentation.view.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Huho.R;

/**
 * Binds the invite row views and wires the four row buttons to the holder's click methods.
 */
public class InvitesAdapter$ViewHolder$$ViewBinder<T extends InvitesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivPlaceCenter, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.ivPlaceCenter, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The message names both the field and the method, so an error for a missing btnAccept says
    // which binding needed it.
    view = finder.findRequiredView(source, R.id.btnAccept, "field 'accept' and method 'onAcceptClick'");
    target.accept = finder.castView(view, R.id.btnAccept, "field 'accept'");
    // DebouncingOnClickListener ignores clicks on any bound view until its posted re-enable has
    // run, so a fast double tap makes one onAcceptClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAcceptClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnAcceptList, "field 'btnAcceptList' and method 'onAcceptListClick'");
    target.btnAcceptList = finder.castView(view, R.id.btnAcceptList, "field 'btnAcceptList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAcceptListClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnMore, "field 'btnMore' and method 'onMoreClick'");
    target.btnMore = finder.castView(view, R.id.btnMore, "field 'btnMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Only onMoreClick receives the clicked view p0; the other handlers take no argument.
        target.onMoreClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivActivity, "field 'activity'");
    target.activity = finder.castView(view, R.id.ivActivity, "field 'activity'");
    view = finder.findRequiredView(source, R.id.inviteStatus, "field 'inviteStatus'");
    target.inviteStatus = finder.castView(view, R.id.inviteStatus, "field 'inviteStatus'");
    // The view with id R.id.content is stored in the field linearLayout.
    view = finder.findRequiredView(source, R.id.content, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.content, "field 'linearLayout'");
    // btnDecline is bound only for its click and kept in no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.btnDecline, "method 'onDeclineClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDeclineClick();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only fields are cleared here; the listeners set in bind remain on their views.
    target.imageView = null;
    target.title = null;
    target.accept = null;
    target.btnAcceptList = null;
    target.btnMore = null;
    target.activity = null;
    target.inviteStatus = null;
    target.linearLayout = null;
  }
}
