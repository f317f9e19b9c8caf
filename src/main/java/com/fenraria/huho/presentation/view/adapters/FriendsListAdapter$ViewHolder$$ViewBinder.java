/*
 * Fills a FriendsListAdapter.ViewHolder's avatar, name, alias and distance fields by looking up
 * their resource IDs in the source view, and clears all four in unbind.
 */
package com.fenraria.huho.presentation.view.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.Huho.R;

public class FriendsListAdapter$ViewHolder$$ViewBinder<T extends FriendsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivUserAvatar, "field 'ivUserAvatar'");
    target.ivUserAvatar = finder.castView(view, R.id.ivUserAvatar, "field 'ivUserAvatar'");
    view = finder.findRequiredView(source, R.id.userName, "field 'name'");
    target.name = finder.castView(view, R.id.userName, "field 'name'");
    // The view with ID text is stored as alias; like every lookup here, it throws when the ID is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.text, "field 'alias'");
    target.alias = finder.castView(view, R.id.text, "field 'alias'");
    view = finder.findRequiredView(source, R.id.dist, "field 'dist'");
    target.dist = finder.castView(view, R.id.dist, "field 'dist'");
  }

  @Override public void unbind(T target) {
    target.ivUserAvatar = null;
    target.name = null;
    target.alias = null;
    target.dist = null;
  }
}
