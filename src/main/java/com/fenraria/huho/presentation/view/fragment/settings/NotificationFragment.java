package com.fenraria.huho.presentation.view.fragment.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Huho.R;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

/**
 * Notification settings screen with five switches, each mirrored to its own boolean key in the
 * default shared preferences.
 */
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
        ButterKnife.bind(this, view);

        // Every key defaults to true, so each notification type stays on until the user turns it
        // off.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        messageSwitch.setChecked(preferences.getBoolean("notification_msg", true));
        postSwitch.setChecked(preferences.getBoolean("notification_post", true));
        inviteSwitch.setChecked(preferences.getBoolean("notification_invite", true));
        soundSwitch.setChecked(preferences.getBoolean("notification_sound", true));
        vibrationSwitch.setChecked(preferences.getBoolean("notification_vibration", true));

        // Listeners are attached only after the initial setChecked calls, so loading the saved
        // state does not write it straight back.
        messageSwitch.setOnCheckedChangeListener(new NotificationFragment$1(this, preferences));

        postSwitch.setOnCheckedChangeListener(new NotificationFragment$2(this, preferences));

        inviteSwitch.setOnCheckedChangeListener(new NotificationFragment$3(this, preferences));

        soundSwitch.setOnCheckedChangeListener(new NotificationFragment$4(this, preferences));

        vibrationSwitch.setOnCheckedChangeListener(new NotificationFragment$5(this, preferences));

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the bound switch references once the view is destroyed.
        ButterKnife.unbind(this);
    }

}
