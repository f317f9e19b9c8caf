package com.fenraria.huho.presentation.view.fragment.settings;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

/**
 * Saves the message switch to "notification_msg" on every toggle. apply() writes in the background
 * without blocking the caller.
 */
class NotificationFragment$1 implements CompoundButton.OnCheckedChangeListener {
    final NotificationFragment fragment;
    final SharedPreferences preferences;

    NotificationFragment$1(NotificationFragment fragment, SharedPreferences preferences) {
        this.fragment = fragment;
        this.preferences = preferences;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        preferences.edit().putBoolean("notification_msg", fragment.messageSwitch.isChecked()).apply();

    }
}
