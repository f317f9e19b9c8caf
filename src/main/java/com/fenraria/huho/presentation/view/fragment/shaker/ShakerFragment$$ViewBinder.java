/*
 * Binds ShakerFragment's three view fields to views in its inflated layout and clears them again
 * on unbind.
 */
package com.fenraria.huho.presentation.view.fragment.shaker;

import android.view.View;

import butterknife.ButterKnife;

import com.Huho.R;

public class ShakerFragment$$ViewBinder<T extends ShakerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent; castView
    // converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyTextView'");
    target.emptyTextView = finder.castView(view, R.id.emptyView, "field 'emptyTextView'");
    view = finder.findRequiredView(source, R.id.pbar, "field 'pbar'");
    target.pbar = finder.castView(view, R.id.pbar, "field 'pbar'");
  }

  /**
   * Nulling the fields lets the fragment outlive its views without holding on to them.
   */
  @Override public void unbind(T target) {
    target.content = null;
    target.emptyTextView = null;
    target.pbar = null;
  }
}
