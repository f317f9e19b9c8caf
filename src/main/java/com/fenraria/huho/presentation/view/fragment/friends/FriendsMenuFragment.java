/*
 * Shows the friends menu and decides where a tap on the rl_mc row leads, based on whether the
 * current account is linked. The linked flag is worked out in onCreate from the injected
 * AccountManager, and it is set again when the settings screen returns RESULT_OK.
 */
package com.fenraria.huho.presentation.view.fragment.friends;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Huho.R;
import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.models.Account;
import com.fenraria.huho.presentation.view.activity.friends.FriendsActivity;
import com.fenraria.huho.presentation.view.activity.settings.SettingsFragmentActivity;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import javax.inject.Inject;

public class FriendsMenuFragment extends BaseFragment {

    @Bind(R.id.rl_vk)
    RelativeLayout vk;
    @Bind(R.id.rl_mc)
    RelativeLayout mc;

    @Inject
    AccountManager accountManager;

    /**
     * Mode value passed to FriendsActivity each time this menu opens it.
     */
    private final int mode = 1;

    private boolean linked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, since accountManager is null until this call fills it.
        getComponent(MainComponent.class).injectFriendsMenuFragment(this);
        // getAccount may return null, which leaves linked false.
        Account account = accountManager.getAccount();

        // Linked means an account exists whose phone (fcmToken) is neither empty, as a missing one
        // reads, nor "0". The flag isn't saved and is worked out again on each creation.
        if (account != null && !TextUtils.isEmpty(account.phone) && !account.phone.equalsIgnoreCase("0")) {
            linked = true;
        }
    }

    public static BaseFragment newInstance() {
        return new FriendsMenuFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_friends_menu, container,
                false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.rl_vk, R.id.rl_mc})
    void onMenuClick(View view) {
        switch (view.getId()) {
            case R.id.rl_mc:
                // If linked, FriendsActivity opens directly; if not, settings opens with the value
                // 6 and its result is awaited under request code 1, which onActivityResult checks.
                if (linked) {
                    Intent intent = FriendsActivity.createIntent(getActivity(), mode);
                    startActivity(intent);
                } else {
                    Intent intent = SettingsFragmentActivity.createIntent(getActivity(), 6);
                    startActivityForResult(intent, 1);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Any other result, such as the user backing out, leaves linked false, so the next
                // tap opens settings again; on success the friends screen opens at once, with no
                // second tap needed.
                if (resultCode == Activity.RESULT_OK) {
                    linked = true;
                    Intent intent = FriendsActivity.createIntent(getActivity(), mode);
                    startActivity(intent);
                }
                break;
        }
    }
}
