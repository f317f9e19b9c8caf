/*
 * Connects a PageCompany's view fields to the views of a layout and routes clicks on its six
 * buttons to onButtonClick. bind looks up each id in the source through the Finder and casts the
 * view into the matching field. For each button it also sets a debouncing click listener, and
 * unbind later clears the same seven fields. bind must run before the fields are used, and
 * PageCompany calls ButterKnife.unbind in onDestroyView so the fields do not outlive the view.
 */
package com.fenraria.huho.presentation.view.fragment.invites.factory;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.Huho.R;

public class PageCompany$$ViewBinder<T extends PageCompany> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error carrying the quoted description if the id is absent. A
    // layout missing any of these seven views therefore breaks at bind time rather than with a
    // null later.
    view = finder.findRequiredView(source, R.id.content, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.content, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.btn_men, "field 'btn_men' and method 'onButtonClick'");
    target.btn_men = finder.castView(view, R.id.btn_men, "field 'btn_men'");
    // DebouncingOnClickListener ignores clicks on every debounced view until its re-enable post
    // runs on the main thread, so a fast double tap reaches onButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_all, "field 'btn_all' and method 'onButtonClick'");
    target.btn_all = finder.castView(view, R.id.btn_all, "field 'btn_all'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_women, "field 'btn_women' and method 'onButtonClick'");
    target.btn_women = finder.castView(view, R.id.btn_women, "field 'btn_women'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_followings, "field 'btn_followings' and method 'onButtonClick'");
    target.btn_followings = finder.castView(view, R.id.btn_followings, "field 'btn_followings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_special, "field 'btn_special' and method 'onButtonClick'");
    target.btn_special = finder.castView(view, R.id.btn_special, "field 'btn_special'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_followers, "field 'btn_followers' and method 'onButtonClick'");
    target.btn_followers = finder.castView(view, R.id.btn_followers, "field 'btn_followers'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay set on the views themselves.
    target.linearLayout = null;
    target.btn_men = null;
    target.btn_all = null;
    target.btn_women = null;
    target.btn_followings = null;
    target.btn_special = null;
    target.btn_followers = null;
  }
}
