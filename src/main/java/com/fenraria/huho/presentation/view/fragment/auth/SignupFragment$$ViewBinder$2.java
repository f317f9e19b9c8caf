package com.fenraria.huho.presentation.view.fragment.auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler for the sign-up button. Repeat clicks are debounced before signup() runs.
 */
class SignupFragment$$ViewBinder$2
  extends DebouncingOnClickListener
{
  final SignupFragment$$ViewBinder binder;
  final SignupFragment fragment;

  SignupFragment$$ViewBinder$2(SignupFragment$$ViewBinder binder, SignupFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }
  
  @Override
  public void doClick(View view)
  {
    this.fragment.signup();
  }
}
