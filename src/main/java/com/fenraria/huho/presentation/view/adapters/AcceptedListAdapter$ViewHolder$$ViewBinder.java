/*
 * Wires an AcceptedListAdapter.ViewHolder to its row views: bind finds the avatar, name and accept
 * button by id, stores them in the holder's fields and sends button clicks to onAcceptClick, while
 * unbind clears those fields again.
 */
package com.fenraria.huho.presentation.view.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Huho.R;

public class AcceptedListAdapter$ViewHolder$$ViewBinder<T extends AcceptedListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivUserAvatar, "field 'ivUserAvatar'");
    target.ivUserAvatar = finder.castView(view, R.id.ivUserAvatar, "field 'ivUserAvatar'");
    view = finder.findRequiredView(source, R.id.userName, "field 'name'");
    target.name = finder.castView(view, R.id.userName, "field 'name'");
    view = finder.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onAcceptClick'");
    target.btnAccept = finder.castView(view, R.id.btnAccept, "field 'btnAccept'");
    // The debouncing listener ignores rapid repeat clicks, so one quick double tap does not report
    // the same accept twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onAcceptClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivUserAvatar = null;
    target.name = null;
    target.btnAccept = null;
  }
}
