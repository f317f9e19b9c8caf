/*
 * bind finds the two password fields and the save button by id and stores them in the fragment. It
 * routes save clicks to onSaveClick through a debouncing listener. unbind clears the three fields,
 * while the listener stays on the button.
 */
package com.fenraria.huho.presentation.view.fragment.settings.profile.password;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.Huho.R;

/**
 * T is bounded by EditPasswordFragment so bind can reach its package-private fields and
 * onSaveClick.
 */
public class EditPasswordFragment$$ViewBinder<T extends EditPasswordFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_old_password, "field 'oldPassword'");
    target.oldPassword = finder.castView(view, R.id.et_old_password, "field 'oldPassword'");
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'newPassword'");
    target.newPassword = finder.castView(view, R.id.et_new_password, "field 'newPassword'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'save' and method 'onSaveClick'");
    target.save = finder.castView(view, R.id.btn_save, "field 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The clicked view is passed on as onSaveClick's argument.
      @Override public void doClick(View p0) {
        target.onSaveClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.oldPassword = null;
    target.newPassword = null;
    target.save = null;
  }
}
