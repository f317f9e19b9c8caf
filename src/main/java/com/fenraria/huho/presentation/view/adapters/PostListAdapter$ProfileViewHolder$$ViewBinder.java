/*
 * Links a ProfileViewHolder to its row. bind fetches four required views and casts each into the
 * holder, and unbind nulls the same four fields.
 */
package com.fenraria.huho.presentation.view.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Huho.R;

public class PostListAdapter$ProfileViewHolder$$ViewBinder<T extends com.fenraria.huho.presentation.view.adapters.PostListAdapter.ProfileViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivUserAvatar, "field 'ivUserAvatar'");
    target.ivUserAvatar = finder.castView(view, R.id.ivUserAvatar, "field 'ivUserAvatar'");
    // Field names differ from ids here: name comes from R.id.userName and alias from R.id.text.
    // The quoted description names the field, so a lookup error reports 'name' or 'alias' rather
    // than the id.
    view = finder.findRequiredView(source, R.id.userName, "field 'name'");
    target.name = finder.castView(view, R.id.userName, "field 'name'");
    view = finder.findRequiredView(source, R.id.text, "field 'alias'");
    target.alias = finder.castView(view, R.id.text, "field 'alias'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  @Override public void unbind(T target) {
    target.ivUserAvatar = null;
    target.name = null;
    target.alias = null;
    target.time = null;
  }
}
