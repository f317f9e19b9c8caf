/*
 * Finds the invite summary views in a layout, stores them in the fragment's fields and routes
 * clicks on the accept button to the fragment's onAcceptClick. Each lookup fails with its quoted
 * description if the id is missing, so the layout must contain all five views. unbind clears the
 * same five fields so the fragment does not hold views after its layout is gone.
 */
package com.fenraria.huho.presentation.view.fragment.invites.factory;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Huho.R;

public class InviteFinalFragment$$ViewBinder<T extends InviteFinalFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvCompany, "field 'company'");
    target.company = finder.castView(view, R.id.tvCompany, "field 'company'");
    view = finder.findRequiredView(source, R.id.tvDatetime, "field 'datetime'");
    target.datetime = finder.castView(view, R.id.tvDatetime, "field 'datetime'");
    view = finder.findRequiredView(source, R.id.tvActivity, "field 'activity'");
    target.activity = finder.castView(view, R.id.tvActivity, "field 'activity'");
    view = finder.findRequiredView(source, R.id.content, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.content, "field 'relativeLayout'");
    view = finder.findRequiredView(source, R.id.btAccept, "field 'accept' and method 'onAcceptClick'");
    target.accept = finder.castView(view, R.id.btAccept, "field 'accept'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not run onAcceptClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onAcceptClick();
      }
    });
  }

  /**
   * Sets each field set in bind back to null; the click listener stays on the released view.
   */
  @Override public void unbind(T target) {
    target.company = null;
    target.datetime = null;
    target.activity = null;
    target.relativeLayout = null;
    target.accept = null;
  }
}
