/*
 * What a login screen offers: progress, keyboard hiding, messages, a Context, and a success
 * notice.
 */
package com.fenraria.huho.presentation.view.fragment.auth;

import android.content.Context;

public interface LoginView {

  void showProgress();

  void hideProgress();

  void hideKeyboard();

  Context getContext();

  void showMessage(String message);

  void onLoginSuccess();


}
