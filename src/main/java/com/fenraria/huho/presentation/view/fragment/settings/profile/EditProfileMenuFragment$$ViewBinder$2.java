package com.fenraria.huho.presentation.view.fragment.settings.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the data row. It forwards to OnClick, and its debouncing base drops rapid
 * repeat clicks.
 */
class EditProfileMenuFragment$$ViewBinder$2 extends DebouncingOnClickListener {
  final EditProfileMenuFragment$$ViewBinder binder;

  final EditProfileMenuFragment target;

  EditProfileMenuFragment$$ViewBinder$2(EditProfileMenuFragment$$ViewBinder binder, EditProfileMenuFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.OnClick(view);
  }
}
