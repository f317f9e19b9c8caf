package com.fenraria.huho.presentation.view.activity.auth;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Huho.R;

public class SignupActivity$$ViewBinder<T extends SignupActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // Throws if link_login is absent from the layout.
        view = finder.findRequiredView(source, R.id.link_login, "method 'navigateToLoginActivity'");
        view.setOnClickListener(new SignupActivity$$ViewBinder$1(this, target));
    }

    /**
     * Nothing to clear, because only a click listener is bound and no fields.
     */
    @Override public void unbind(T target) {
    }
}
