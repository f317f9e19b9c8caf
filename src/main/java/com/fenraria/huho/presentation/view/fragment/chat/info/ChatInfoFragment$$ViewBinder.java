/*
 * Connects the ChatInfoFragment's four view fields to views in its inflated layout, and clears
 * them again. bind looks up each id in the source with findRequiredView, whose description names
 * the field for the error raised when the view is missing, then casts the view to the field's
 * type. unbind sets every field back to null, so the fragment keeps no views once its view is
 * gone.
 */
package com.fenraria.huho.presentation.view.fragment.chat.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Huho.R;

public class ChatInfoFragment$$ViewBinder<T extends ChatInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_chatAvatar, "field 'chatAvatar'");
    target.chatAvatar = finder.castView(view, R.id.iv_chatAvatar, "field 'chatAvatar'");
    view = finder.findRequiredView(source, R.id.tv_chatName, "field 'chatName'");
    target.chatName = finder.castView(view, R.id.tv_chatName, "field 'chatName'");
    view = finder.findRequiredView(source, R.id.ll_add, "field 'add_participant'");
    target.add_participant = finder.castView(view, R.id.ll_add, "field 'add_participant'");
    view = finder.findRequiredView(source, R.id.lv_participants, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_participants, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.chatAvatar = null;
    target.chatName = null;
    target.add_participant = null;
    target.listView = null;
  }
}
