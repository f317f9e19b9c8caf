package com.fenraria.huho.presentation.view.fragment.auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler for the login link. The debouncing base class drops rapid repeat clicks.
 */
class SignupFragment$$ViewBinder$1
  extends DebouncingOnClickListener
{
  final SignupFragment$$ViewBinder binder;
  final SignupFragment fragment;

  SignupFragment$$ViewBinder$1(SignupFragment$$ViewBinder binder, SignupFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }
  
  @Override
  public void doClick(View view)
  {
    this.fragment.navigateToLogin();
  }
}
