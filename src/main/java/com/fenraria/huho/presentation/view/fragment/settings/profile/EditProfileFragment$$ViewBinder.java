/*
 * Binds the edit-profile screen's views to the fragment and wires its rows to the fragment's click
 * handler. bind looks up each of the fourteen views by resource id from source and stores it in
 * the matching field on target. For the seven row layouts the same lookup also gets a click
 * listener that forwards to target.onClick. unbind clears those fields again, so it should run
 * when the view hierarchy goes away.
 */
package com.fenraria.huho.presentation.view.fragment.settings.profile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.Huho.R;

/**
 * Binds only to EditProfileFragment or a subclass, because it writes that class's package-visible
 * fields directly.
 */
public class EditProfileFragment$$ViewBinder<T extends EditProfileFragment> implements ViewBinder<T> {
  /**
   * The lookups run in a fixed order, and the first view absent from source stops the bind with an
   * error.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // The description string only appears in the failure message when the id is missing or the
    // view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_alias, "field 'alias'");
    target.alias = finder.castView(view, R.id.tv_alias, "field 'alias'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'name'");
    target.name = finder.castView(view, R.id.tv_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'gender'");
    target.gender = finder.castView(view, R.id.tv_gender, "field 'gender'");
    view = finder.findRequiredView(source, R.id.tv_about, "field 'about'");
    target.about = finder.castView(view, R.id.tv_about, "field 'about'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'birthday'");
    target.birthday = finder.castView(view, R.id.tv_birthday, "field 'birthday'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.tv_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'email'");
    target.email = finder.castView(view, R.id.tv_email, "field 'email'");
    // One lookup serves two purposes: the layout is stored in a field and is also given the click
    // listener below.
    view = finder.findRequiredView(source, R.id.ll_login, "field 'll_login' and method 'onClick'");
    target.ll_login = finder.castView(view, R.id.ll_login, "field 'll_login'");
    // The debouncing listener swallows rapid repeat clicks, so one tap opens one dialog; the view
    // that was clicked is passed on so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_name, "field 'll_name' and method 'onClick'");
    target.ll_name = finder.castView(view, R.id.ll_name, "field 'll_name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gender, "field 'll_gender' and method 'onClick'");
    target.ll_gender = finder.castView(view, R.id.ll_gender, "field 'll_gender'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about, "field 'll_about' and method 'onClick'");
    target.ll_about = finder.castView(view, R.id.ll_about, "field 'll_about'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_birthday, "field 'll_birthday' and method 'onClick'");
    target.ll_birthday = finder.castView(view, R.id.ll_birthday, "field 'll_birthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'll_phone' and method 'onClick'");
    target.ll_phone = finder.castView(view, R.id.ll_phone, "field 'll_phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_email, "field 'll_email' and method 'onClick'");
    target.ll_email = finder.castView(view, R.id.ll_email, "field 'll_email'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, text views and row layouts alike, so the fragment keeps no
   * references to a destroyed view tree; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.alias = null;
    target.name = null;
    target.gender = null;
    target.about = null;
    target.birthday = null;
    target.phone = null;
    target.email = null;
    target.ll_login = null;
    target.ll_name = null;
    target.ll_gender = null;
    target.ll_about = null;
    target.ll_birthday = null;
    target.ll_phone = null;
    target.ll_email = null;
  }
}
