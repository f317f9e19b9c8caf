/*
 * Connects the ChatsListFragment's list, empty-state text and floating action button to views in
 * its layout, and routes button taps to onFabClick. bind looks up each view by id and casts it to
 * its field type. unbind nulls the three fields, while the click listener stays on the button
 * view.
 */
package com.fenraria.huho.presentation.view.fragment.chat.list;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Huho.R;

public class ChatsListFragment$$ViewBinder<T extends ChatsListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvChatlist'");
    target.rvChatlist = finder.castView(view, R.id.rv_list, "field 'rvChatlist'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyTextView'");
    target.emptyTextView = finder.castView(view, R.id.emptyView, "field 'emptyTextView'");
    view = finder.findRequiredView(source, R.id.fab_add, "field 'floatingActionButton' and method 'onFabClick'");
    target.floatingActionButton = finder.castView(view, R.id.fab_add, "field 'floatingActionButton'");
    // The debouncing listener drops taps that arrive in quick succession, so a double tap reaches
    // onFabClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onFabClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.rvChatlist = null;
    target.emptyTextView = null;
    target.floatingActionButton = null;
  }
}
