/*
 * Binds the rl_vk and rl_mc rows of a FriendsMenuFragment to its vk and mc fields and routes
 * clicks on either row to onMenuClick. Each lookup throws if its view is missing, the click
 * listeners drop rapid repeat taps, and unbind clears both fields but leaves the listeners on the
 * views.
 */
package com.fenraria.huho.presentation.view.fragment.friends;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.Huho.R;

public class FriendsMenuFragment$$ViewBinder<T extends FriendsMenuFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_vk, "field 'vk' and method 'onMenuClick'");
    target.vk = finder.castView(view, R.id.rl_vk, "field 'vk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMenuClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mc, "field 'mc' and method 'onMenuClick'");
    target.mc = finder.castView(view, R.id.rl_mc, "field 'mc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMenuClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.vk = null;
    target.mc = null;
  }
}
