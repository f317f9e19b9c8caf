/*
 * Finds the avatar image, the name text and the delete icon inside a row view and stores them on a
 * SelectAdapter.ViewHolder. unbind clears the same three fields.
 */
package com.fenraria.huho.presentation.view.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class SelectAdapter$ViewHolder$$ViewBinder<T extends SelectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row layout that lacks any of these ids fails when the row is
    // bound rather than later on first use.
    view = finder.findRequiredView(source, com.Huho.R.id.ivUserAvatar, "field 'ivUserAvatar'");
    target.ivUserAvatar = finder.castView(view, com.Huho.R.id.ivUserAvatar, "field 'ivUserAvatar'");
    view = finder.findRequiredView(source, com.Huho.R.id.text, "field 'name'");
    target.name = finder.castView(view, com.Huho.R.id.text, "field 'name'");
    view = finder.findRequiredView(source, com.Huho.R.id.iv_delete, "field 'delete'");
    target.delete = finder.castView(view, com.Huho.R.id.iv_delete, "field 'delete'");
  }

  @Override
  public void unbind(T target) {
    target.ivUserAvatar = null;
    target.name = null;
    target.delete = null;
  }
}
