/*
 * Callbacks the sign-up presenter uses to drive the screen. SignupFragment implements them, and
 * getContext comes from its Fragment superclass.
 */
package com.fenraria.huho.presentation.view.fragment.auth;

import android.content.Context;

public abstract interface SignupView
{
  public abstract Context getContext();
  
  public abstract void hideKeyboard();
  
  public abstract void hideProgress();
  
  public abstract void navigateAfterSignup();
  
  public abstract void showMessage(String message);
  
  public abstract void showProgress();
}
