/*
 * Connects a SelfViewHolder's text, time, picture and status views to the inflated row by resource
 * id, and clears all four on unbind. Each is a required lookup, so both right-bubble layouts that
 * ChatAdapter inflates for own messages need all four ids, msg_status included.
 */
package com.fenraria.huho.presentation.view.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.Huho.R;

public class ChatAdapter$SelfViewHolder$$ViewBinder<T extends ChatAdapter.SelfViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.iv_screenImage, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.iv_screenImage, "field 'imageView'");
    // status is the icon view that onBindViewHolder swaps according to the message's status value.
    view = finder.findRequiredView(source, R.id.msg_status, "field 'status'");
    target.status = finder.castView(view, R.id.msg_status, "field 'status'");
  }

  @Override public void unbind(T target) {
    target.text = null;
    target.time = null;
    target.imageView = null;
    target.status = null;
  }
}
