/*
 * Activity that ends the invite wizard. createIntent copies the caller's bundle into the intent.
 * onCreate injects the activity, builds the MainComponent that the hosted fragment reaches through
 * getComponent, and sets up the toolbar. On first creation only, it hands the same extras on to
 * InviteFinalFragment. The up button runs the normal back handling.
 */
package com.fenraria.huho.presentation.view.activity.invites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.Huho.R;
import com.fenraria.huho.presentation.di.HasComponent;
import com.fenraria.huho.presentation.di.components.DaggerMainComponent;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.view.activity.base.BaseActivity;
import com.fenraria.huho.presentation.view.fragment.invites.factory.InviteFinalFragment;

/**
 * Last invite step: hosts InviteFinalFragment with the wizard's choices, which sets RESULT_OK and
 * finishes once the invite is sent.
 */
public class InviteFinalActivity extends BaseActivity implements HasComponent<MainComponent> {

    /**
     * The per-activity component returned by getComponent; it is null until onCreate has run.
     */
    private MainComponent component;

    /**
     * The arguments carry the keys InviteFinalFragment reads: activity, company, cms, names,
     * datetime, min_age and max_age.
     */
    public static Intent createIntent(Context context, Bundle arguments) {
        Intent intent = new Intent(context, InviteFinalActivity.class);
        // Every entry of arguments becomes an extra, so the later getIntent().getExtras() call in
        // onCreate sees the same keys.
        intent.putExtras(arguments);
        return intent;
    }

    @Override
    public final MainComponent getComponent() {
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection and component building come before super.onCreate, so a fragment restored
        // during super.onCreate can already reach getComponent.
        getApplicationComponent().injectInviteFinalActivity(this);
        component = DaggerMainComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(createActivityModule())
                .build();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.new_invite);
        }
        // On recreation the fragment manager brings the fragment back with its state, so a new one
        // is only made on first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, InviteFinalFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Every item counts as handled here, not just home, so no menu item is passed on after
        // this method.
        return true;
    }
}
