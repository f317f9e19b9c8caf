/*
 * bind finds each view by id in source, casts it to the target field's type and stores it. For the
 * send, camera and emoji buttons it also attaches a click listener that calls the fragment's
 * handler. unbind clears only the fields. The listeners stay on the views and keep a reference to
 * the fragment for as long as those views exist.
 */
package com.fenraria.huho.presentation.view.fragment.chat.chatfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Huho.R;

/**
 * Binds ChatFragment's views and its send, camera and emoji clicks. Every id is required.
 */
public class ChatFragment$$ViewBinder<T extends ChatFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so the anonymous listeners can capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvChat, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rvChat, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.etMesg, "field 'etMesg'");
    target.etMesg = finder.castView(view, R.id.etMesg, "field 'etMesg'");
    // The description names both the field and the method, so a failure message shows each binding
    // that needed the view.
    view = finder.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onSendClick'");
    target.btnSend = finder.castView(view, R.id.btnSend, "field 'btnSend'");
    // ButterKnife's debouncing drops a click that arrives before its posted reset has run, so a
    // fast double tap calls onSendClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onSendClick();
      }
    });
    view = finder.findRequiredView(source, R.id.cameraButton, "field 'camera' and method 'onCameraButtonClicked'");
    target.camera = finder.castView(view, R.id.cameraButton, "field 'camera'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // The camera handler receives the clicked view; the send and emoji handlers receive
        // nothing.
        target.onCameraButtonClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.emojiButton, "field 'emojiButton' and method 'onEmojiButtonClick'");
    target.emojiButton = finder.castView(view, R.id.emojiButton, "field 'emojiButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onEmojiButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pbar, "field 'pbar'");
    target.pbar = finder.castView(view, R.id.pbar, "field 'pbar'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.etMesg = null;
    target.btnSend = null;
    target.camera = null;
    target.emojiButton = null;
    target.pbar = null;
  }
}
