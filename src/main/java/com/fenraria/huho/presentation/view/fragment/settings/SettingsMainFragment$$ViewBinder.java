/*
 * Binds the settings list view from its layout id to SettingsMainFragment.listView, failing with
 * the field name if the view is missing. unbind clears that field.
 */
package com.fenraria.huho.presentation.view.fragment.settings;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Huho.R;

public class SettingsMainFragment$$ViewBinder<T extends com.fenraria.huho.presentation.view.fragment.settings.SettingsMainFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.rv_list, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
