/*
 * Wires a DateViewHolder's date text view from its inflated header row by resource id at bind
 * time, and drops that reference again at unbind.
 */
package com.fenraria.huho.presentation.view.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.Huho.R;

public class ChatAdapter$DateViewHolder$$ViewBinder<T extends ChatAdapter.DateViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
  }

  /**
   * Nulling the field leaves the holder with no reference to the row's view.
   */
  @Override public void unbind(T target) {
    target.date = null;
  }
}
