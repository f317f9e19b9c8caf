/*
 * Profile settings menu with three rows, each opening SettingsFragmentActivity with a different
 * screen number. The avatar and data rows start it directly; the password row starts it for a
 * result with request code 1, and onActivityResult shows a short snackbar when that result is
 * RESULT_OK. Rows are bound in onCreateView and released in onDestroyView.
 */
package com.fenraria.huho.presentation.view.fragment.settings.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Huho.R;
import com.fenraria.huho.presentation.view.activity.settings.SettingsFragmentActivity;

public class EditProfileMenuFragment extends Fragment {

    @Bind(R.id.change_avatar)
    RelativeLayout avatar_edit;
    @Bind(R.id.change_data)
    RelativeLayout data_edit;
    @Bind(R.id.change_password)
    RelativeLayout pass_edit;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_profile_settings, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * Each row passes its own number to SettingsFragmentActivity; only the password row waits for
     * a result, which is why intent is used in that case alone.
     */
    @OnClick({R.id.change_avatar, R.id.change_data, R.id.change_password})
    void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.change_avatar:
                SettingsFragmentActivity.start(getActivity(), 2);
                break;
            case R.id.change_data:
                SettingsFragmentActivity.start(getActivity(), 3);
                break;
            case R.id.change_password:
                intent = SettingsFragmentActivity.createIntent(getActivity(), 4);
                // onActivityResult matches this request code 1, so changing one means changing the
                // other.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request 1 is handled, and any result but RESULT_OK, such as a cancel, shows
            // nothing.
            case 1:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // The snackbar anchors on the avatar row, so it needs the rows still bound
                        // when the result arrives.
                        Snackbar.make(avatar_edit, getString(R.string.passwordChanged), Snackbar.LENGTH_SHORT).show();
                        break;
                }
                break;
        }
    }
}
