package com.fenraria.huho.presentation.view.activity.auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks on the agree button to submit(). Rapid repeat clicks are dropped.
 */
class PrivacyActivity$$ViewBinder$1 extends DebouncingOnClickListener {

    final PrivacyActivity$$ViewBinder binder;
    final PrivacyActivity target;

    PrivacyActivity$$ViewBinder$1(PrivacyActivity$$ViewBinder binder, PrivacyActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.submit();
    }
}
