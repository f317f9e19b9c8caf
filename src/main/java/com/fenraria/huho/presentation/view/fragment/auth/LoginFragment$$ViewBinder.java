/*
 * Wires LoginFragment's views to the inflated layout. bind finds four required views by id, casts
 * them into the fragment's fields, and attaches click listeners that call navigateToSignup and
 * login. unbind clears the same four fields, so the fragment drops its references to those views.
 */
package com.fenraria.huho.presentation.view.fragment.auth;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.Huho.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The view found here serves both the field and the click listener, which is why the
    // description names both. A missing id makes findRequiredView fail instead of leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.link_signup, "field 'link_signup' and method 'navigateToSignup'");
    target.link_signup = finder.castView(view, R.id.link_signup, "field 'link_signup'");
    // Debounced, so rapid repeated taps call navigateToSignup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.navigateToSignup();
      }
    });
    target.usernameText = finder.castView(finder.findRequiredView(source, R.id.input_username, "field 'usernameText'"), R.id.input_username, "field 'usernameText'");
    target.passwordText = finder.castView(finder.findRequiredView(source, R.id.input_password, "field 'passwordText'"), R.id.input_password, "field 'passwordText'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'login' and method 'login'");
    target.login = finder.castView(view, R.id.btn_login, "field 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.login();
      }
    });
  }

  @Override public void unbind(T target) {
    target.link_signup = null;
    target.usernameText = null;
    target.passwordText = null;
    target.login = null;
  }
}
