package com.fenraria.huho.presentation.view.fragment.settings;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

/**
 * Saves the post switch to "notification_post" on every toggle. The value is read from postSwitch, not
 * from the isChecked argument.
 */
class NotificationFragment$2 implements CompoundButton.OnCheckedChangeListener {
    final NotificationFragment fragment;
    final SharedPreferences preferences;

    NotificationFragment$2(NotificationFragment fragment, SharedPreferences preferences) {
        this.fragment = fragment;
        this.preferences = preferences;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        preferences.edit().putBoolean("notification_post", fragment.postSwitch.isChecked()).apply();

    }
}
