/*
 * Connects a ChatListAdapter.ViewHolder to its row layout: bind finds each of five child views by
 * resource ID in the source view and stores it, cast to the field's type, in the matching holder
 * field, and unbind sets the same fields back to null.
 */
package com.fenraria.huho.presentation.view.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.Huho.R;

public class ChatListAdapter$ViewHolder$$ViewBinder<T extends ChatListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup throws when the ID is absent from the layout; the quoted field name is
    // used only in that error message.
    view = finder.findRequiredView(source, R.id.ivUserAvatar, "field 'chatAvatar'");
    target.chatAvatar = finder.castView(view, R.id.ivUserAvatar, "field 'chatAvatar'");
    view = finder.findRequiredView(source, R.id.ivMyAvatar, "field 'myAvatar'");
    target.myAvatar = finder.castView(view, R.id.ivMyAvatar, "field 'myAvatar'");
    view = finder.findRequiredView(source, R.id.userName, "field 'chatName'");
    target.chatName = finder.castView(view, R.id.userName, "field 'chatName'");
    view = finder.findRequiredView(source, R.id.text, "field 'lastMessage'");
    target.lastMessage = finder.castView(view, R.id.text, "field 'lastMessage'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  @Override public void unbind(T target) {
    target.chatAvatar = null;
    target.myAvatar = null;
    target.chatName = null;
    target.lastMessage = null;
    target.time = null;
  }
}
