/*
 * Wires the support screen's three rows to SupportFragment: bind looks up each required view in
 * the source, stores it in the matching field of the target and attaches a debouncing click
 * listener, and unbind clears those fields again. All three listeners forward to the same
 * onMenuOptionClick, which tells the rows apart by view id. bind must run before the fragment
 * reads tos, send_sug or privacy, and after unbind those fields are null.
 */
package com.fenraria.huho.presentation.view.fragment.settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Huho.R;

public class SupportFragment$$ViewBinder<T extends SupportFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with the given description if the layout lacks this id, so all three
    // ids must exist in the inflated layout.
    View view = finder.findRequiredView(source, R.id.tos, "field 'tos' and method 'onMenuOptionClick'");
    target.tos = finder.castView(view, R.id.tos, "field 'tos'");
    view.setOnClickListener(new TermsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.send_sug, "field 'send_sug' and method 'onMenuOptionClick'");
    target.send_sug = finder.castView(view, R.id.send_sug, "field 'send_sug'");
    view.setOnClickListener(new SuggestionClickListener(this, target));
    view = finder.findRequiredView(source, R.id.privacy_policy, "field 'privacy' and method 'onMenuOptionClick'");
    target.privacy = finder.castView(view, R.id.privacy_policy, "field 'privacy'");
    view.setOnClickListener(new PrivacyClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views.
    target.tos = null;
    target.send_sug = null;
    target.privacy = null;
  }

  /**
   * Click listener for the terms row; its debouncing base drops rapid repeat clicks before doClick
   * runs.
   */
  static class TermsClickListener extends DebouncingOnClickListener {
    final SupportFragment$$ViewBinder binder;

    final SupportFragment target;

    TermsClickListener(SupportFragment$$ViewBinder binder, SupportFragment target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      this.target.onMenuOptionClick(view);
    }
  }

  /**
   * Same forwarding as the terms listener, for the suggestion row.
   */
  static class SuggestionClickListener extends DebouncingOnClickListener {
    final SupportFragment$$ViewBinder binder;

    final SupportFragment target;

    SuggestionClickListener(SupportFragment$$ViewBinder binder, SupportFragment target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      this.target.onMenuOptionClick(view);
    }
  }

  /**
   * Same forwarding again, for the privacy row.
   */
  static class PrivacyClickListener extends DebouncingOnClickListener {
    final SupportFragment$$ViewBinder binder;

    final SupportFragment target;

    PrivacyClickListener(SupportFragment$$ViewBinder binder, SupportFragment target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      this.target.onMenuOptionClick(view);
    }
  }
}
