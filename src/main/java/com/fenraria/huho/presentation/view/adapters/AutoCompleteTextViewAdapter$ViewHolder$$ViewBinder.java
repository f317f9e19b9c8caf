/*
 * Wires an AutoCompleteTextViewAdapter.ViewHolder to its row views: bind finds the avatar image,
 * name and status text by id and stores them in the holder, and unbind sets those fields back to
 * null. No click handling is attached here.
 */
package com.fenraria.huho.presentation.view.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.Huho.R;

/**
 * Binds the R.id.text view to lastSeen. Any id missing from item_chatinfo makes findRequiredView
 * throw.
 */
public class AutoCompleteTextViewAdapter$ViewHolder$$ViewBinder<T extends AutoCompleteTextViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivUserAvatar, "field 'ivUserAvatar'");
    target.ivUserAvatar = finder.castView(view, R.id.ivUserAvatar, "field 'ivUserAvatar'");
    view = finder.findRequiredView(source, R.id.userName, "field 'name'");
    target.name = finder.castView(view, R.id.userName, "field 'name'");
    view = finder.findRequiredView(source, R.id.text, "field 'lastSeen'");
    target.lastSeen = finder.castView(view, R.id.text, "field 'lastSeen'");
  }

  /**
   * After this the holder holds no view references, so its fields must not be read until it is
   * bound again.
   */
  @Override public void unbind(T target) {
    target.ivUserAvatar = null;
    target.name = null;
    target.lastSeen = null;
  }
}
