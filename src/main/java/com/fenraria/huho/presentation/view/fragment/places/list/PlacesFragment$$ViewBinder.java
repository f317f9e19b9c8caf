/*
 * Attaches four views from the places layout to a PlacesFragment's fields and detaches them again.
 * bind looks up each required view by id in the source and casts it to the field's type. If a view
 * is missing it fails with the quoted field name. unbind nulls the same four fields so the
 * fragment keeps no views after its view is gone.
 */
package com.fenraria.huho.presentation.view.fragment.places.list;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Huho.R;

public class PlacesFragment$$ViewBinder<T extends PlacesFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.pbar, "field 'pbar'");
    target.pbar = finder.castView(view, R.id.pbar, "field 'pbar'");
    view = finder.findRequiredView(source, R.id.tv_emptyView, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.tv_emptyView, "field 'emptyView'");
  }

  /**
   * Reached through ButterKnife.unbind in onDestroyView. It must clear exactly the fields that
   * bind set.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.pbar = null;
    target.emptyView = null;
  }
}
