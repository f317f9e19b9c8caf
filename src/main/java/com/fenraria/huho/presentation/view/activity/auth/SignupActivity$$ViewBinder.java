/*
 * Wires the login link in SignupActivity's layout to navigateToLoginActivity through a debouncing
 * click listener. No fields are bound, so unbind has nothing to clear, and the listener stays on
 * the view.
 */
package com.fenraria.huho.presentation.view.activity.auth;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.Huho.R;

public class SignupActivity$$ViewBinder<T extends SignupActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // Throws if the bound layout has no view with this id.
        view = finder.findRequiredView(source, R.id.link_login, "method 'navigateToLoginActivity'");
        view.setOnClickListener(new LoginLinkClickListener(this, target));
    }

    @Override public void unbind(T target) {
    }

    static class LoginLinkClickListener extends DebouncingOnClickListener {

        final SignupActivity$$ViewBinder binder;
        final SignupActivity target;

        LoginLinkClickListener(SignupActivity$$ViewBinder binder, SignupActivity target) {
            this.binder = binder;
            this.target = target;
        }

        @Override
        public void doClick(View v) {
            target.navigateToLoginActivity();
        }
    }
}
