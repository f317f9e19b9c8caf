/*
 * Sets the activity's toolbar field from the view with id toolbar in the source when ButterKnife
 * binds the activity. It sets the field back to null on unbind.
 */
package com.fenraria.huho.presentation.view.activity.settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.Huho.R;

public class SettingsMainActivity$$ViewBinder<T extends com.fenraria.huho.presentation.view.activity.settings.SettingsMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field in its message, if the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
