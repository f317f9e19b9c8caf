package com.fenraria.huho.presentation.view.fragment.settings;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Huho.R;

/**
 * Binds the five switch fields by view id. Field names and ids must stay in step with
 * NotificationFragment.
 */
public class NotificationFragment$$ViewBinder<T extends com.fenraria.huho.presentation.view.fragment.settings.NotificationFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the inflated layout lacks the id, so every switch must be present.
    view = finder.findRequiredView(source, R.id.sw_notif_msg, "field 'sw1'");
    target.sw1 = finder.castView(view, R.id.sw_notif_msg, "field 'sw1'");
    view = finder.findRequiredView(source, R.id.sw_notif_post, "field 'sw2'");
    target.sw2 = finder.castView(view, R.id.sw_notif_post, "field 'sw2'");
    view = finder.findRequiredView(source, R.id.sw_notif_invite, "field 'sw3'");
    target.sw3 = finder.castView(view, R.id.sw_notif_invite, "field 'sw3'");
    view = finder.findRequiredView(source, R.id.sw_notif_sound, "field 'sw4'");
    target.sw4 = finder.castView(view, R.id.sw_notif_sound, "field 'sw4'");
    view = finder.findRequiredView(source, R.id.sw_notif_vibration, "field 'sw5'");
    target.sw5 = finder.castView(view, R.id.sw_notif_vibration, "field 'sw5'");
  }

  /**
   * Clears the fields so the fragment keeps no views after unbind.
   */
  @Override public void unbind(T target) {
    target.sw1 = null;
    target.sw2 = null;
    target.sw3 = null;
    target.sw4 = null;
    target.sw5 = null;
  }
}
