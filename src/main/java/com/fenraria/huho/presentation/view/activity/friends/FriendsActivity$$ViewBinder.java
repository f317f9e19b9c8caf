/*
 * Binds the view with id R.id.content from the source into FriendsActivity's contentRoot field,
 * and unbind clears it; findRequiredView fails, quoting the field description, when that view is
 * absent.
 */
package com.fenraria.huho.presentation.view.activity.friends;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Huho.R;

public class FriendsActivity$$ViewBinder<T extends com.fenraria.huho.presentation.view.activity.friends.FriendsActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'contentRoot'");
    target.contentRoot = finder.castView(view, R.id.content, "field 'contentRoot'");
  }

  @Override public void unbind(T target) {
    target.contentRoot = null;
  }
}
