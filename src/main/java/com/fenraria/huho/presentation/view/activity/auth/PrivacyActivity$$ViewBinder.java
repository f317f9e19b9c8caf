/*
 * Binds PrivacyActivity's views by id: the agree button, which also gets a click listener that
 * calls submit, and the notice text. findRequiredView throws if either id is missing from the
 * bound layout. unbind clears both fields but leaves the click listener on the button.
 */
package com.fenraria.huho.presentation.view.activity.auth;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.Huho.R;

public class PrivacyActivity$$ViewBinder<T extends PrivacyActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_agree, "field 'agree' and method 'submit'");
        target.agree = finder.castView(view, R.id.btn_agree, "field 'agree'");
        view.setOnClickListener(new AgreeClickListener(this, target));
        view = finder.findRequiredView(source, R.id.notice, "field 'notice'");
        target.notice = finder.castView(view, R.id.notice, "field 'notice'");
    }

    @Override public void unbind(T target) {
        target.agree = null;
        target.notice = null;
    }

    /**
     * DebouncingOnClickListener ignores a click that arrives while the previous one is still being
     * handled, so a double tap does not call submit twice.
     */
    static class AgreeClickListener extends DebouncingOnClickListener {

        final PrivacyActivity$$ViewBinder binder;
        final PrivacyActivity target;

        AgreeClickListener(PrivacyActivity$$ViewBinder binder, PrivacyActivity target) {
            this.binder = binder;
            this.target = target;
        }

        @Override
        public void doClick(View v) {
            target.submit();
        }
    }
}
