package com.fenraria.huho.presentation.view.fragment.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the terms row. It forwards to onMenuOptionClick, and its debouncing base
 * drops rapid repeat clicks.
 */
class SupportFragment$$ViewBinder$1 extends DebouncingOnClickListener {
  final SupportFragment$$ViewBinder binder;

  final SupportFragment target;

  SupportFragment$$ViewBinder$1(SupportFragment$$ViewBinder binder, SupportFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onMenuOptionClick(view);
  }
}
