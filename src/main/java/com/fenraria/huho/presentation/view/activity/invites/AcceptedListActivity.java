/*
 * Shows the accepted list for one invite group as a single fragment under a toolbar. createIntent
 * stores the group id as the invite_group extra. onCreate injects the activity, builds a
 * MainComponent that fragments can fetch through getComponent, binds the toolbar and makes it the
 * action bar with an Up arrow, then places AcceptedListFragment for that id into R.id.content. Up
 * and Back both lead to onBackPressed, which reopens MainActivity when it is not running.
 */
package com.fenraria.huho.presentation.view.activity.invites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Huho.R;
import com.fenraria.huho.presentation.App;
import com.fenraria.huho.presentation.di.HasComponent;
import com.fenraria.huho.presentation.di.components.DaggerMainComponent;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.view.activity.base.BaseActivity;
import com.fenraria.huho.presentation.view.activity.main.MainActivity;
import com.fenraria.huho.presentation.view.fragment.invites.invitelist.AcceptedListFragment;

public class AcceptedListActivity extends BaseActivity implements HasComponent {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    public static Intent createIntent(Context context, long groupId) {
        Intent intent = new Intent(context, AcceptedListActivity.class);
        intent.putExtra("invite_group", groupId);
        return intent;
    }
    /**
     * Null until onCreate builds it from the application component and this activity's module.
     */
    private MainComponent component;
    @Override
    public final Object getComponent(){
        return component;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        getApplicationComponent().injectAcceptedListActivity(this);
        this.component = DaggerMainComponent.builder().applicationComponent(this.getApplicationComponent()).activityModule(this.createActivityModule()).build();
        // The toolbar field stays null until bound, so binding must come before
        // setSupportActionBar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.accepted_list);
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // A missing invite_group extra yields -1 as the group id.
        ft.replace(R.id.content, AcceptedListFragment.newInstance(getIntent().getLongExtra("invite_group", -1)));
        ft.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // True is returned for every item, so all selections count as handled.
        return true;
    }


    @Override
    public void onBackPressed() {
        // If MainActivity is not running, this activity finishes and MainActivity opens with
        // code 1. super.onBackPressed and the fade transition still run in both cases.
        if(!((App)getApplication()).mainActivityRunning){
            finish();
            startActivity(MainActivity.newIntent(getApplicationContext(), 1));
        }
        super.onBackPressed();
        // Called after super.onBackPressed so the fade replaces the default exit animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
