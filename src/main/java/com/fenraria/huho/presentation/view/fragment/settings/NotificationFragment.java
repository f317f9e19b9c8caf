/*
 * Shows five notification switches and keeps each one in step with a boolean in the app's default
 * SharedPreferences. onCreateView inflates the layout, binds the switch fields, and loads each
 * switch from its key, using true when the key is missing. Only then does it attach one listener
 * per switch. Each listener holds the fragment and the preferences object, and writes the current
 * switch state back under the same key it was read from.
 */
package com.fenraria.huho.presentation.view.fragment.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Huho.R;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

public class NotificationFragment extends BaseFragment {

    @Bind(R.id.sw_notif_msg)
    SwitchCompat messageSwitch;

    @Bind(R.id.sw_notif_post)
    SwitchCompat postSwitch;

    @Bind(R.id.sw_notif_invite)
    SwitchCompat inviteSwitch;

    @Bind(R.id.sw_notif_sound)
    SwitchCompat soundSwitch;

    @Bind(R.id.sw_notif_vibration)
    SwitchCompat vibrationSwitch;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        // Binding must happen before the setChecked calls below, since the switch fields are null
        // until then.
        ButterKnife.bind(this, view);

        // The listeners below write to this same preferences object. A missing key yields true, so
        // on a fresh install all five switches show as on.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        messageSwitch.setChecked(preferences.getBoolean("notification_msg", true));
        postSwitch.setChecked(preferences.getBoolean("notification_post", true));
        inviteSwitch.setChecked(preferences.getBoolean("notification_invite", true));
        soundSwitch.setChecked(preferences.getBoolean("notification_sound", true));
        vibrationSwitch.setChecked(preferences.getBoolean("notification_vibration", true));

        // Listeners are attached only after the initial setChecked calls, so loading the stored
        // values does not trigger any preference writes.
        messageSwitch.setOnCheckedChangeListener(new MessageSwitchListener(this, preferences));

        postSwitch.setOnCheckedChangeListener(new PostSwitchListener(this, preferences));

        inviteSwitch.setOnCheckedChangeListener(new InviteSwitchListener(this, preferences));

        soundSwitch.setOnCheckedChangeListener(new SoundSwitchListener(this, preferences));

        vibrationSwitch.setOnCheckedChangeListener(new VibrationSwitchListener(this, preferences));

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the five switch fields through the view binder, which lets the destroyed
        // view hierarchy be collected while the fragment instance lives on.
        ButterKnife.unbind(this);
    }

    /**
     * Stores the message switch under notification_msg. It reads fragment.messageSwitch rather
     * than isChecked; CompoundButton updates its checked state before calling the listener, so
     * both give the new state.
     */
    static class MessageSwitchListener implements CompoundButton.OnCheckedChangeListener {
        /**
         * This is a strong reference, so the fragment stays reachable for as long as the switch
         * keeps this listener.
         */
        final NotificationFragment fragment;
        final SharedPreferences preferences;

        MessageSwitchListener(NotificationFragment fragment, SharedPreferences preferences) {
            this.fragment = fragment;
            this.preferences = preferences;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // apply() updates the in-memory value at once and writes to disk in the background, so
            // a toggle does not block the UI thread.
            preferences.edit().putBoolean("notification_msg", fragment.messageSwitch.isChecked()).apply();

        }
    }

    /**
     * Saves the post switch to "notification_post" on every toggle. The value is read from postSwitch, not
     * from the isChecked argument.
     */
    static class PostSwitchListener implements CompoundButton.OnCheckedChangeListener {
        final NotificationFragment fragment;
        final SharedPreferences preferences;

        PostSwitchListener(NotificationFragment fragment, SharedPreferences preferences) {
            this.fragment = fragment;
            this.preferences = preferences;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            preferences.edit().putBoolean("notification_post", fragment.postSwitch.isChecked()).apply();

        }
    }

    /**
     * Same pattern for the invite switch, key notification_invite.
     */
    static class InviteSwitchListener implements CompoundButton.OnCheckedChangeListener {
        final NotificationFragment fragment;
        final SharedPreferences preferences;

        InviteSwitchListener(NotificationFragment fragment, SharedPreferences preferences) {
            this.fragment = fragment;
            this.preferences = preferences;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            preferences.edit().putBoolean("notification_invite", fragment.inviteSwitch.isChecked()).apply();

        }
    }

    /**
     * Same pattern for the sound switch, key notification_sound.
     */
    static class SoundSwitchListener implements CompoundButton.OnCheckedChangeListener {
        final NotificationFragment fragment;
        final SharedPreferences preferences;

        SoundSwitchListener(NotificationFragment fragment, SharedPreferences preferences) {
            this.fragment = fragment;
            this.preferences = preferences;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            preferences.edit().putBoolean("notification_sound", fragment.soundSwitch.isChecked()).apply();

        }
    }

    /**
     * Same pattern for the vibration switch, key notification_vibration.
     */
    static class VibrationSwitchListener implements CompoundButton.OnCheckedChangeListener {
        final NotificationFragment fragment;
        final SharedPreferences preferences;

        VibrationSwitchListener(NotificationFragment fragment, SharedPreferences preferences) {
            this.fragment = fragment;
            this.preferences = preferences;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            preferences.edit().putBoolean("notification_vibration", fragment.vibrationSwitch.isChecked()).apply();

        }
    }
}
