package com.fenraria.huho.presentation.view.fragment.settings;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

/**
 * Saves the invite switch to "notification_invite" on every toggle. apply() returns before the
 * write reaches storage.
 */
class NotificationFragment$3 implements CompoundButton.OnCheckedChangeListener {
    final NotificationFragment fragment;
    final SharedPreferences preferences;

    NotificationFragment$3(NotificationFragment fragment, SharedPreferences preferences) {
        this.fragment = fragment;
        this.preferences = preferences;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        preferences.edit().putBoolean("notification_invite", fragment.inviteSwitch.isChecked()).apply();

    }
}
