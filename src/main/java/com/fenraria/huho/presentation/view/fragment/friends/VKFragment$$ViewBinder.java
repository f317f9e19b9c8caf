/*
 * Finds the rv_list view in the source, casts it and stores it in the VKFragment's recyclerView
 * field, throwing if the view is missing; unbind sets the field back to null.
 */
package com.fenraria.huho.presentation.view.fragment.friends;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Huho.R;

public class VKFragment$$ViewBinder<T extends VKFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_list, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
