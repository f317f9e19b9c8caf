/*
 * Looks up the view with id R.id.toolbar in the source and casts it into AcceptedListActivity's
 * toolbar field; unbind nulls the field, and a missing view makes findRequiredView fail, quoting
 * the field description.
 */
package com.fenraria.huho.presentation.view.activity.invites;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Huho.R;

public class AcceptedListActivity$$ViewBinder<T extends com.fenraria.huho.presentation.view.activity.invites.AcceptedListActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
