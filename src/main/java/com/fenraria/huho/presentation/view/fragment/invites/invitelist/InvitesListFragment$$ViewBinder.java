package com.fenraria.huho.presentation.view.fragment.invites.invitelist;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Huho.R;

/**
 * Binds recyclerView and emptyTextView. Both views are required, so inflating a layout without
 * either id fails here.
 */
public class InvitesListFragment$$ViewBinder<T extends InvitesListFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyTextView'");
    target.emptyTextView = finder.castView(view, R.id.emptyView, "field 'emptyTextView'");
  }

  /**
   * Both fields are nulled so neither view is held after unbinding.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.emptyTextView = null;
  }
}
