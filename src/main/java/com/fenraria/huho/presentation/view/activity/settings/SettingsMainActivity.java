/*
 * Shows the top-level settings screen by putting a SettingsMainFragment in the content area under
 * a toolbar with an up arrow. It also builds a MainComponent and hands it out through
 * getComponent.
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
import com.fenraria.huho.presentation.view.fragment.settings.SettingsMainFragment;

public class SettingsMainActivity extends BaseActivity implements HasComponent {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    private MainComponent component;

    @Override
    public final Object getComponent() {
        return component;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingsMainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        // Here injection and the component come after super.onCreate and binding, so getComponent
        // returns null until this point.
        getApplicationComponent().injectSettingsMainActivity(this);
        component = DaggerMainComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(createActivityModule())
                .build();

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.settings);
        // replace runs on every onCreate, so after recreation a new fragment replaces the restored
        // one.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, new SettingsMainFragment()).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up acts like back, and true is returned for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}
