/*
 * Shows the login form, validates the credentials and hands them to the injected LoginPresenter's
 * loginUseCase, acting as that presenter's view. Views are bound in onCreateView. The presenter is
 * injected and given this fragment as its view in onActivityCreated, so login depends on that
 * having run. onDestroy unsubscribes the use case and clears the presenter's view. Results arrive
 * through the LoginView methods, and moving on after success or to signup is left to the host
 * activity through LoginListener.
 */
package com.fenraria.huho.presentation.view.fragment.auth;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Huho.R;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenraria.huho.presentation.Utils;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.presenter.LoginPresenter;
import com.fenraria.huho.presentation.presenter.LoginPresenter.LoginActivitySubscriber;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import javax.inject.Inject;

public class LoginFragment extends BaseFragment implements LoginView {
  @Bind(R.id.btn_login) Button login;
  @Bind(R.id.link_signup) TextView link_signup;
  @Bind(R.id.input_password) TextView passwordText;
  @Bind(R.id.input_username) TextView usernameText;

  @Inject LoginPresenter presenter;

  /**
   * Holds the dialog from the last showProgress so that hideProgress can dismiss it; it is null
   * until showProgress first runs.
   */
  private MaterialDialog progressDialog;
  private LoginListener listener;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    // If the host does not implement LoginListener, listener stays null and signup taps and a
    // successful login do nothing here.
    if (activity instanceof LoginListener) {
      listener = (LoginListener) activity;
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_login, container, false);
    ButterKnife.bind(this, view);

    // Pressing the keyboard's Done action in the password field runs the same validation and
    // submission as the login button. Other actions return false, so their default handling still
    // applies.
    passwordText.setOnEditorActionListener((textView, actionId, event) -> {
      boolean handled = false;
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        login();
        handled = true;
      }
      return handled;
    });

    return view;
  }

  @Override public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // presenter stays null until this runs, and login, showProgress and hideKeyboard are all
    // reached through it.
    getComponent(MainComponent.class).injectLoginFragment(this);
    presenter.view = this;

  }

  @Override
  public final void onResume() {
    super.onResume();

  }

  @Override
  public final void onPause() {
    super.onPause();

  }

  @Override
  public final void onDestroy() {
    super.onDestroy();

    // Stopping the use case before clearing view also drops the presenter's reference to this
    // fragment.
    presenter.loginUseCase.unsubscribe();
    presenter.view = null;
  }

  @Override public final void onDestroyView() {
    super.onDestroyView();

    ButterKnife.unbind(this);
  }

  @OnClick(R.id.link_signup) void navigateToSignup() {
    if (listener != null) {
      listener.onSignupRequested();
    }
  }

  @OnClick(R.id.btn_login) void login() {
    boolean validation = true;
    String username = usernameText.getText().toString();
    String password = passwordText.getText().toString();

    // Usernames need at least 4 characters and passwords 6 to 24. For example, "abc" sets the
    // username error, while "secret" (6 characters) passes. Both fields are always checked, so
    // both errors can show at once.
    if (username.isEmpty() || username.length() < 4) {
      usernameText.setError(getString(R.string.tip_login));
      validation = false;
    } else {
      usernameText.setError(null);
    }

    if (password.isEmpty() || password.length() < 6 || password.length() > 24) {
      passwordText.setError(getString(R.string.tip_pass));
      validation = false;
    } else {
      passwordText.setError(null);
    }

    if (validation) {
      // These calls go through presenter.view, which onActivityCreated set to this fragment.
      presenter.view.hideKeyboard();
      presenter.view.showProgress();
      // The username goes in as typed; the password is passed through Utils.sha256 first.
      presenter.loginUseCase.setCredentials(usernameText.getText().toString(),
          Utils.sha256(passwordText.getText().toString()));
      presenter.loginUseCase.execute(new LoginActivitySubscriber(presenter));
    }

  }

  @Override
  public final void showProgress() {
    // Each call builds and shows a new indeterminate dialog and overwrites progressDialog.
    progressDialog = new MaterialDialog.Builder(getActivity())
        .content(R.string.login)
        .progress(true, 0)
        .show();
  }

  @Override
  public final void hideProgress() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  @Override
  public final void hideKeyboard() {
    // Only a focused view supplies a window token to hide the keyboard from; with nothing focused,
    // nothing happens.
    View view = getActivity().getCurrentFocus();
    if (view != null) {
      final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  @Override
  public final void showMessage(String message) {
    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
  }

  @Override public final void onLoginSuccess() {
    if (listener != null) {
      listener.onLoginSucceeded();
    }
  }

  public interface LoginListener {
    void onLoginSucceeded();

    void onSignupRequested();
  }
}
