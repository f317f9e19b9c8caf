/*
 * Links a PhotoViewHolder to its row. bind finds the root frame and the photo image by id, casts
 * each to its field type and stores it, and unbind sets both fields back to null.
 */
package com.fenraria.huho.presentation.view.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Huho.R;

public class PostListAdapter$PhotoViewHolder$$ViewBinder<T extends com.fenraria.huho.presentation.view.adapters.PostListAdapter.PhotoViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.flRoot, "field 'flRoot'");
    target.flRoot = finder.castView(view, R.id.flRoot, "field 'flRoot'");
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.ivPhoto, "field 'ivPhoto'");
  }

  /**
   * Clearing both fields ends the holder's hold on the row's views.
   */
  @Override public void unbind(T target) {
    target.flRoot = null;
    target.ivPhoto = null;
  }
}
