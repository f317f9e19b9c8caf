/*
 * Shows the sign-up form and checks the four inputs locally. When all of them pass, it hands the
 * other fields and a hashed password to the presenter's sign-up use case. If the hosting activity
 * implements SignupListener, it is told when the user asks for the login screen and when sign-up
 * finishes. Views are bound in onCreateView, and the presenter is injected and given this fragment
 * as its view in onActivityCreated. onDestroy cancels the request and clears that reference, so
 * signup relies on running between those two points.
 */
package com.fenraria.huho.presentation.view.fragment.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.fenraria.huho.presentation.presenter.SignupPresenter;
import com.fenraria.huho.presentation.presenter.SignupPresenter.SignupActivitySubscriber;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import javax.inject.Inject;

public class SignupFragment extends BaseFragment implements SignupView {

    /**
     * Set through MainComponent in onActivityCreated; it is null before that, so no presenter
     * access may happen earlier.
     */
    @Inject SignupPresenter presenter;

    @Bind(R.id.link_login) TextView link_login;
    @Bind(R.id.input_username) TextView usernameText;
    @Bind(R.id.input_password) TextView passwordText;
    @Bind(R.id.input_name) TextView nameText;
    @Bind(R.id.input_email) TextView emailText;
    @Bind(R.id.btn_signup) Button signup;

    /**
     * Stays null when the host activity does not implement SignupListener; navigateToLogin checks
     * for this case.
     */
    private SignupListener listener;
    /**
     * Each showProgress call replaces this with a new dialog, so hideProgress only dismisses the
     * most recent one.
     */
    MaterialDialog progressDialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The instanceof check keeps a host without the interface from causing a
        // ClassCastException; such a host simply gets no callbacks.
        if (activity instanceof SignupListener) {
            this.listener = (SignupListener) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_signup, container, false);
        // Binding must happen here, before any click or validation code reads the view fields;
        // attachToRoot is false because the fragment manager adds the returned view itself.
        ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    // Injects the presenter and attaches this fragment as its view
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection has to come first because presenter is null until this call; getComponent
        // needs the host activity to provide a MainComponent.
        getComponent(MainComponent.class).injectSignupFragment(this);
        presenter.view = this;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // Cancels the running sign-up request and detaches this fragment from the presenter
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing keeps a late result from calling back into a destroyed fragment, and
        // clearing view stops the presenter from holding on to it.
        presenter.signupUseCase.unsubscribe();
        presenter.view = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view hierarchy is discarded here while the fragment object may live on, so the six
        // bound fields are nulled.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.link_login) void navigateToLogin() {
        if (listener != null) {
            listener.onLoginRequested();
        }
    }


    @OnClick(R.id.btn_signup) void signup() {

        String username = usernameText.getText().toString();
        String name = nameText.getText().toString();
        String email = emailText.getText().toString();
        String password = passwordText.getText().toString();

        // Every check runs even after an earlier one fails, so all invalid fields show their
        // errors at once instead of one per tap.
        boolean validate = true;

        // Usernames need at least 4 characters with no upper limit: "abc" fails, "abcd" passes;
        // setError(null) removes an error left from an earlier attempt.
        if (username.isEmpty() || username.length() < 4) {
            usernameText.setError(getString(R.string.tip_login));
            validate = false;
        } else {
            usernameText.setError(null);
        }

        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailText.setError(getString(R.string.tip_email));
            validate = false;
        } else {
            emailText.setError(null);
        }

        // Passwords must be 6 to 24 characters inclusive: 5 or 25 characters fail, 6 and 24 pass.
        if (password.isEmpty() || password.length() < 6 || password.length() > 24) {
            passwordText.setError(getString(R.string.tip_pass));
            validate = false;
        } else {
            passwordText.setError(null);
        }

        // Names use the same 4 to 24 inclusive range and show the same hint text as the username.
        if (name.isEmpty() || name.length() < 4 || name.length() > 24) {
            nameText.setError(getString(R.string.tip_login));
            validate = false;
        } else {
            nameText.setError(null);
        }

        if (validate){
            String signupUsername = usernameText.getText().toString();
            String signupPassword = passwordText.getText().toString();
            String signupName = nameText.getText().toString();
            String signupEmail = emailText.getText().toString();
            // These calls go through presenter.view, which is this fragment only between
            // onActivityCreated and onDestroy.
            presenter.view.hideKeyboard();
            presenter.view.showProgress();
            // The password passes through Utils.sha256 before it reaches the use case; the raw
            // text is never handed over.
            presenter.signupUseCase.setParams(signupUsername,
                    Utils.sha256(signupPassword),
                    signupName,
                    signupEmail);
            // The subscriber is given the presenter, so the result comes back through it to the
            // SignupView methods below.
            presenter.signupUseCase.execute(new SignupActivitySubscriber(presenter));
        }
    }

    @Override
    public void showProgress() {

        // progress(true, 0) asks for an indeterminate spinner, and show() displays the dialog at
        // once.
        progressDialog = new MaterialDialog.Builder(getActivity())
                .content(R.string.signup)
                .progress(true, 0)
                .show();
    }

    @Override
    public void hideProgress() {

        progressDialog.dismiss();
    }

    @Override
    public void hideKeyboard() {
        // With no focused view there is no window token to pass, so nothing is done.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateAfterSignup() {
        // Lets the host activity move on once the presenter reports a successful sign-up.
        listener.onSignedUp();
    }

    /**
     * Implemented by the host activity to receive the two navigation events from this fragment.
     */
    public interface SignupListener {
        public abstract void onLoginRequested();

        public abstract void onSignedUp();
    }
}
