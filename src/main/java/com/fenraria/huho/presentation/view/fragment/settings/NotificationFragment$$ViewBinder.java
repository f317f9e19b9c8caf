/*
 * Connects the five notification switches of NotificationFragment to the views in its layout, and
 * later releases them. bind looks up each id in source through the Finder, which fails with the
 * quoted field name in its message if a view is absent. It then casts that view to the field's
 * type. unbind sets the same five fields back to null, so the fragment stops holding views after
 * its layout is gone.
 */
package com.fenraria.huho.presentation.view.fragment.settings;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Huho.R;

public class NotificationFragment$$ViewBinder<T extends com.fenraria.huho.presentation.view.fragment.settings.NotificationFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sw_notif_msg, "field 'messageSwitch'");
    target.messageSwitch = finder.castView(view, R.id.sw_notif_msg, "field 'messageSwitch'");
    view = finder.findRequiredView(source, R.id.sw_notif_post, "field 'postSwitch'");
    target.postSwitch = finder.castView(view, R.id.sw_notif_post, "field 'postSwitch'");
    view = finder.findRequiredView(source, R.id.sw_notif_invite, "field 'inviteSwitch'");
    target.inviteSwitch = finder.castView(view, R.id.sw_notif_invite, "field 'inviteSwitch'");
    view = finder.findRequiredView(source, R.id.sw_notif_sound, "field 'soundSwitch'");
    target.soundSwitch = finder.castView(view, R.id.sw_notif_sound, "field 'soundSwitch'");
    view = finder.findRequiredView(source, R.id.sw_notif_vibration, "field 'vibrationSwitch'");
    target.vibrationSwitch = finder.castView(view, R.id.sw_notif_vibration, "field 'vibrationSwitch'");
  }

  @Override public void unbind(T target) {
    target.messageSwitch = null;
    target.postSwitch = null;
    target.inviteSwitch = null;
    target.soundSwitch = null;
    target.vibrationSwitch = null;
  }
}
