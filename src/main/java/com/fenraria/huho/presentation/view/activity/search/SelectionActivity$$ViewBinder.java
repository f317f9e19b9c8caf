/*
 * bind looks up each id in the source through the Finder and casts the view to the field's type
 * before storing it on the target. The quoted strings only name the field in the error raised when
 * a view is missing or has the wrong type.
 */
package com.fenraria.huho.presentation.view.activity.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.Huho.R;

/**
 * Binds R.id.toolbar and R.id.content (as contentRoot). Both are required, so a layout missing
 * either id fails at bind. unbind clears both fields.
 */
public class SelectionActivity$$ViewBinder<T extends com.fenraria.huho.presentation.view.activity.search.SelectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.content, "field 'contentRoot'");
    target.contentRoot = finder.castView(view, R.id.content, "field 'contentRoot'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.contentRoot = null;
  }
}
