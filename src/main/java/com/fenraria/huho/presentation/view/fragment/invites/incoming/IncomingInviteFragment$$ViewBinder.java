/*
 * Connects an IncomingInviteFragment to its layout. The avatar and accept button are stored in
 * their fields and forward debounced clicks to onAvatarClick and onAcceptClick, while the activity
 * image is only stored. Each lookup fails with its description if the id is absent, and unbind
 * nulls all three fields.
 */
package com.fenraria.huho.presentation.view.fragment.invites.incoming;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.Huho.R;

public class IncomingInviteFragment$$ViewBinder<T extends IncomingInviteFragment> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivAvatarCenter, "field 'avatar' and method 'onAvatarClick'");
        target.avatar = finder.castView(view, R.id.ivAvatarCenter, "field 'avatar'");
        // The listener is attached to the same view just stored in avatar; the local view variable
        // is then reused for the accept button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onAvatarClick();
            }
        });
        target.activity = finder.castView(finder.findRequiredView(source, R.id.ivActivity, "field 'activity'"), R.id.ivActivity, "field 'activity'");
        view = finder.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onAcceptClick'");
        target.btnAccept = finder.castView(view, R.id.btnAccept, "field 'btnAccept'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onAcceptClick();
            }
        });
    }

    @Override public void unbind(T target) {
        target.avatar = null;
        target.activity = null;
        target.btnAccept = null;
    }
}
