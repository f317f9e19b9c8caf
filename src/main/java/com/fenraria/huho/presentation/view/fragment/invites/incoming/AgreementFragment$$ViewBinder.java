/*
 * Binds the avatar image and OK button of an AgreementFragment's layout, failing if either id is
 * missing, and nulls both fields on unbind.
 */
package com.fenraria.huho.presentation.view.fragment.invites.incoming;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Huho.R;

public class AgreementFragment$$ViewBinder<T extends AgreementFragment> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        // castView also checks that the found view fits the field's type.
        target.imageView = finder.castView(finder.findRequiredView(source, R.id.ivAvatarCenter, "field 'imageView'"), R.id.ivAvatarCenter, "field 'imageView'");
        target.ok = finder.castView(finder.findRequiredView(source, R.id.btOk, "field 'ok'"), R.id.btOk, "field 'ok'");
    }

    @Override public void unbind(T target) {
        target.imageView = null;
        target.ok = null;
    }
}
