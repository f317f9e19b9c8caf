package com.fenraria.huho.presentation.view.fragment.invites.invitelist;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Huho.R;

/**
 * Binds recyclerView to R.id.rv_list. findRequiredView fails if the inflated layout has no view
 * with that id.
 */
public class AcceptedListFragment$$ViewBinder<T extends AcceptedListFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_list, "field 'recyclerView'");
  }

  /**
   * Nulls the field so the view is not held after unbinding.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
