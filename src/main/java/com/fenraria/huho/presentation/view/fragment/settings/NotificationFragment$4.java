package com.fenraria.huho.presentation.view.fragment.settings;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

/**
 * Saves the sound switch to "notification_sound" on every toggle. The key must match the one
 * NotificationFragment reads.
 */
class NotificationFragment$4 implements CompoundButton.OnCheckedChangeListener {
    final NotificationFragment fragment;
    final SharedPreferences preferences;

    NotificationFragment$4(NotificationFragment fragment, SharedPreferences preferences) {
        this.fragment = fragment;
        this.preferences = preferences;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        preferences.edit().putBoolean("notification_sound", fragment.soundSwitch.isChecked()).apply();

    }
}
