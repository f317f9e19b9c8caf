/*
 * Finds a ChatInfoAdapter.ViewHolder's avatar, name and last-seen views in its row, which happens
 * when ButterKnife.bind runs in the holder's constructor. Each found view is cast to the field's
 * type, and unbind clears all three references.
 */
package com.fenraria.huho.presentation.view.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.Huho.R;

/**
 * lastSeen comes from R.id.text and name from R.id.userName. All three views are required in
 * item_chatinfo.
 */
public class ChatInfoAdapter$ViewHolder$$ViewBinder<T extends ChatInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView reports an error naming the quoted field when its id is missing from
    // the row.
    view = finder.findRequiredView(source, R.id.ivUserAvatar, "field 'ivUserAvatar'");
    target.ivUserAvatar = finder.castView(view, R.id.ivUserAvatar, "field 'ivUserAvatar'");
    view = finder.findRequiredView(source, R.id.userName, "field 'name'");
    target.name = finder.castView(view, R.id.userName, "field 'name'");
    view = finder.findRequiredView(source, R.id.text, "field 'lastSeen'");
    target.lastSeen = finder.castView(view, R.id.text, "field 'lastSeen'");
  }

  @Override public void unbind(T target) {
    target.ivUserAvatar = null;
    target.name = null;
    target.lastSeen = null;
  }
}
