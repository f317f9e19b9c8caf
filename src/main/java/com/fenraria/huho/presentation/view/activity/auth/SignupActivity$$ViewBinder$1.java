package com.fenraria.huho.presentation.view.activity.auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks on the login link to navigateToLoginActivity(). Quick repeats are
 * ignored.
 */
class SignupActivity$$ViewBinder$1 extends DebouncingOnClickListener {

    final SignupActivity$$ViewBinder binder;
    final SignupActivity target;

    SignupActivity$$ViewBinder$1(SignupActivity$$ViewBinder binder, SignupActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.navigateToLoginActivity();
    }
}
