/*
 * Connects a SignupFragment to the views in its inflated layout. bind looks up each required view
 * by id in source and casts it into the matching target field. It also attaches click listeners
 * that send taps on the login link and on the sign-up button to the fragment's navigateToLogin and
 * signup methods. unbind clears the same six fields so the fragment stops holding its views.
 */
package com.fenraria.huho.presentation.view.fragment.auth;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Huho.R;

public class SignupFragment$$ViewBinder<T extends SignupFragment>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // The description names both the field and the method so that, if the id is missing from the
    // layout, the required-view lookup's error says what needed it.
    View loginView = finder.findRequiredView(source, R.id.link_login, "field 'link_login' and method 'navigateToLogin'");
    target.link_login = finder.castView(loginView, R.id.link_login, "field 'link_login'");
    // The listener keeps the bound target, so a tap always reaches the same fragment instance that
    // bind filled.
    loginView.setOnClickListener(new LoginLinkClickListener(this, target));
    target.usernameText = finder.castView(finder.findRequiredView(source, R.id.input_username, "field 'usernameText'"), R.id.input_username, "field 'usernameText'");
    target.passwordText = finder.castView(finder.findRequiredView(source, R.id.input_password, "field 'passwordText'"), R.id.input_password, "field 'passwordText'");
    target.nameText = finder.castView(finder.findRequiredView(source, R.id.input_name, "field 'nameText'"), R.id.input_name, "field 'nameText'");
    target.emailText = finder.castView(finder.findRequiredView(source, R.id.input_email, "field 'emailText'"), R.id.input_email, "field 'emailText'");
    View signupView = finder.findRequiredView(source, R.id.btn_signup, "field 'signup' and method 'signup'");
    target.signup = finder.castView(signupView, R.id.btn_signup, "field 'signup'");
    signupView.setOnClickListener(new SignupClickListener(this, target));
  }
  
  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target)
  {
    target.link_login = null;
    target.usernameText = null;
    target.passwordText = null;
    target.nameText = null;
    target.emailText = null;
    target.signup = null;
  }

  static class LoginLinkClickListener
    extends DebouncingOnClickListener
  {
    final SignupFragment$$ViewBinder binder;
    final SignupFragment fragment;

    LoginLinkClickListener(SignupFragment$$ViewBinder binder, SignupFragment fragment) {
      this.binder = binder;
      this.fragment = fragment;
    }

    /**
     * DebouncingOnClickListener handles onClick itself and calls doClick, so the forwarding goes
     * here rather than in onClick.
     */
    @Override
    public void doClick(View view)
    {
      this.fragment.navigateToLogin();
    }
  }

  static class SignupClickListener
    extends DebouncingOnClickListener
  {
    final SignupFragment$$ViewBinder binder;
    final SignupFragment fragment;

    SignupClickListener(SignupFragment$$ViewBinder binder, SignupFragment fragment) {
      this.binder = binder;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view)
    {
      this.fragment.signup();
    }
  }
}
