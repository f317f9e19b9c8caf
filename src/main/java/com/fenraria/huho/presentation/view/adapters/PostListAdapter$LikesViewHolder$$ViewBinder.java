/*
 * Links a LikesViewHolder to its row. bind looks up the avatar, user name and date views in source
 * and stores them in the holder's fields, and unbind clears those same three fields.
 */
package com.fenraria.huho.presentation.view.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Huho.R;

public class PostListAdapter$LikesViewHolder$$ViewBinder<T extends com.fenraria.huho.presentation.view.adapters.PostListAdapter.LikesViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from source, so
    // a row layout missing any of these three views cannot be bound.
    view = finder.findRequiredView(source, R.id.ivUserAvatar, "field 'ivUserAvatar'");
    target.ivUserAvatar = finder.castView(view, R.id.ivUserAvatar, "field 'ivUserAvatar'");
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
  }

  @Override public void unbind(T target) {
    target.ivUserAvatar = null;
    target.userName = null;
    target.date = null;
  }
}
