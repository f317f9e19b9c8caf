/*
 * Hosts one settings screen per launch: the integer "code" extra set by start or createIntent
 * picks the fragment put into the content area and the title shown. onCreate injects the activity
 * and builds a MainComponent from the application component and an activity module. getComponent
 * returns that component to code that holds this activity as a HasComponent. The toolbar serves as
 * the action bar, and its up arrow acts like the back button.
 */
package com.fenraria.huho.presentation.view.activity.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Huho.R;
import com.fenraria.huho.presentation.di.HasComponent;
import com.fenraria.huho.presentation.di.components.DaggerMainComponent;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.view.activity.base.BaseActivity;
import com.fenraria.huho.presentation.view.fragment.settings.NotificationFragment;
import com.fenraria.huho.presentation.view.fragment.settings.SupportFragment;
import com.fenraria.huho.presentation.view.fragment.settings.profile.EditProfileFragment;
import com.fenraria.huho.presentation.view.fragment.settings.profile.EditProfileMenuFragment;
import com.fenraria.huho.presentation.view.fragment.settings.profile.avatar.EditAvatarFragment;
import com.fenraria.huho.presentation.view.fragment.settings.profile.password.EditPasswordFragment;
import com.fenraria.huho.presentation.view.fragment.settings.profile.phone.EditPhoneFragment;

public class SettingsFragmentActivity extends BaseActivity implements HasComponent {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Set in onCreate, so getComponent returns null before onCreate runs.
     */
    private MainComponent component;

    @Override
    public final Object getComponent() {
        return component;
    }

    /**
     * The code must be one of the codes handled in onCreate (0 to 6). Any other value leaves the
     * content area empty.
     */
    public static void start(Context context, int code) {
        Intent intent = new Intent(context, SettingsFragmentActivity.class);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    /**
     * Puts the same "code" extra as start but leaves launching the intent to the caller.
     */
    public static Intent createIntent(Context context, int code) {
        Intent intent = new Intent(context, SettingsFragmentActivity.class);
        intent.putExtra("code", code);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection and the component are set up before super.onCreate, so the component already
        // exists while super.onCreate restores any saved fragments.
        getApplicationComponent().injectSettingsFragmentActivity(this);
        component = DaggerMainComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(createActivityModule())
                .build();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Must follow setContentView, because the toolbar is looked up in the layout that call
        // inflates.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the up arrow is enabled only when an action bar
        // is present.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // With no extras the switch is skipped and nothing fills the content area. If extras exist
        // but lack "code", getInt returns 0, so the profile menu is shown.
        Bundle params = getIntent().getExtras();
        if (params != null) {
            // The "code" extra selects which settings screen is shown
            switch (params.getInt("code")) {
                case 0:
                    setTitle(R.string.profile_settings);
                    // replace removes any fragment already in R.id.content. onCreate runs again on
                    // recreation with the same intent, so a fresh fragment replaces any restored
                    // one.
                    getSupportFragmentManager().beginTransaction().replace(R.id.content, new EditProfileMenuFragment()).commit();
                    break;
                case 1:
                    setTitle(R.string.notifications);
                    getSupportFragmentManager().beginTransaction().replace(R.id.content, new NotificationFragment()).commit();
                    break;
                case 2:
                    setTitle(R.string.edit_avatar);
                    getSupportFragmentManager().beginTransaction().replace(R.id.content, new EditAvatarFragment()).commit();
                    break;
                case 3:
                    setTitle(R.string.edit_profile);
                    getSupportFragmentManager().beginTransaction().replace(R.id.content, new EditProfileFragment()).commit();
                    break;
                case 4:
                    setTitle(R.string.edit_password);
                    getSupportFragmentManager().beginTransaction().replace(R.id.content, new EditPasswordFragment()).commit();
                    break;
                case 5:
                    setTitle(R.string.support);
                    // Unlike the other cases, this fragment comes from its newInstance factory
                    // rather than a constructor.
                    getSupportFragmentManager().beginTransaction().replace(R.id.content, SupportFragment.newInstance()).commit();
                    break;
                case 6:
                    setTitle(R.string.phone_number);
                    getSupportFragmentManager().beginTransaction().replace(R.id.content, new EditPhoneFragment()).commit();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is handled like back, returning to the previous screen. The method returns
        // true for every item, so other menu items are also reported as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}
