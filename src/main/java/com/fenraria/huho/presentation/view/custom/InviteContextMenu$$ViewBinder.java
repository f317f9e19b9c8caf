/*
 * Connects the four buttons of an InviteContextMenu (profile, send message, show accepted, cancel)
 * to the menu's matching methods. Each click goes through a DebouncingOnClickListener, which drops
 * clicks that arrive in quick succession, so a fast double tap reaches the target once.
 */
package com.fenraria.huho.presentation.view.custom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Huho.R;

public class InviteContextMenu$$ViewBinder<T extends InviteContextMenu> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // These lookups cannot fail for a hidden button, because the menu only sets buttons to GONE
    // and never removes them.
    view = finder.findRequiredView(source, R.id.btnProfile, "method 'onProfileClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onProfileClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnSendMessage, "method 'onMessageSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onMessageSend();
      }
    });
    view = finder.findRequiredView(source, R.id.btnShowAccepted, "method 'onShowAcceptedList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onShowAcceptedList();
      }
    });
    view = finder.findRequiredView(source, R.id.btnCancel, "method 'onCancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onCancelClick();
      }
    });
  }

  /**
   * Only listeners are set in bind and no fields are bound, so there is nothing to clear.
   */
  @Override
  public void unbind(T target) {
  }
}
