/*
 * Links a SearchAdapter.ViewHolder to its row. bind finds the avatar, userName and text views and
 * casts them into ivUserAvatar, name and alias, and unbind nulls those three fields. If an id is
 * missing, findRequiredView throws with the quoted field name.
 */
package com.fenraria.huho.presentation.view.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Huho.R;

public class SearchAdapter$ViewHolder$$ViewBinder<T extends com.fenraria.huho.presentation.view.adapters.SearchAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivUserAvatar, "field 'ivUserAvatar'");
    target.ivUserAvatar = finder.castView(view, R.id.ivUserAvatar, "field 'ivUserAvatar'");
    view = finder.findRequiredView(source, R.id.userName, "field 'name'");
    target.name = finder.castView(view, R.id.userName, "field 'name'");
    view = finder.findRequiredView(source, R.id.text, "field 'alias'");
    target.alias = finder.castView(view, R.id.text, "field 'alias'");
  }

  @Override public void unbind(T target) {
    target.ivUserAvatar = null;
    target.name = null;
    target.alias = null;
  }
}
