package com.fenraria.huho.presentation.view.fragment.settings;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

/**
 * Saves the vibration switch to "notification_vibration" on every toggle. The key must match the
 * one NotificationFragment reads at startup.
 */
class NotificationFragment$5 implements CompoundButton.OnCheckedChangeListener {
    final NotificationFragment fragment;
    final SharedPreferences preferences;

    NotificationFragment$5(NotificationFragment fragment, SharedPreferences preferences) {
        this.fragment = fragment;
        this.preferences = preferences;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        preferences.edit().putBoolean("notification_vibration", fragment.vibrationSwitch.isChecked()).apply();

    }
}
