/*
 * Presents one incoming invite in a fragment under a toolbar whose Up button is a white close
 * icon. createIntent packs the Invite and an invite_type code. onCreate injects the activity,
 * builds the MainComponent exposed through getComponent, then binds and installs the toolbar. It
 * picks the fragment from the type: IncomingInviteFragment for types 0 and 1, AgreementFragment
 * for 2. Back and Up share onBackPressed, which starts MainActivity first if it is not running.
 */
package com.fenraria.huho.presentation.view.activity.invites;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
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
import com.fenraria.huho.presentation.models.Invite;
import com.fenraria.huho.presentation.view.activity.base.BaseActivity;
import com.fenraria.huho.presentation.view.activity.main.MainActivity;
import com.fenraria.huho.presentation.view.fragment.invites.incoming.AgreementFragment;
import com.fenraria.huho.presentation.view.fragment.invites.incoming.IncomingInviteFragment;

public class IncomingInviteActivity extends BaseActivity implements HasComponent {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    public static Intent createIntent(Context context, Invite invite, int type) {
        Intent intent = new Intent(context, IncomingInviteActivity.class);
        // The Invite travels as a Serializable extra, which onCreate reads back with
        // getSerializableExtra and a cast.
        intent.putExtra("invite", invite);
        intent.putExtra("invite_type", type);
        return intent;
    }
    /**
     * Null until onCreate assigns it, so getComponent callers must run after that point.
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
        getApplicationComponent().injectIncomingInviteActivity(this);
        this.component = DaggerMainComponent.builder().applicationComponent(this.getApplicationComponent()).activityModule(this.createActivityModule()).build();
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // SRC_ATOP keeps the icon's shape but paints it fully white. The result replaces the
            // default Up arrow while Up still acts as close.
            Drawable closeIcon = getResources().getDrawable(R.drawable.ic_close);
            closeIcon.setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(closeIcon);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.incoming_invite);
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Types shift by one when passed on: type 0 passes 1 and type 1 passes 2 as
        // IncomingInviteFragment's second argument. A missing extra counts as 0, and any other
        // value commits an empty transaction, leaving R.id.content unfilled.
        switch (getIntent().getIntExtra("invite_type", 0)) {
            case 0:
                ft.replace(R.id.content, IncomingInviteFragment.newInstance((Invite) getIntent().getSerializableExtra("invite"), 1));
                break;
            case 1:
                ft.replace(R.id.content, IncomingInviteFragment.newInstance((Invite) getIntent().getSerializableExtra("invite"),2));
                break;
            case 2:
                ft.replace(R.id.content, AgreementFragment.newInstance((Invite) getIntent().getSerializableExtra("invite")));
                break;
        }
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
        // Returns true for every item, so all selections are consumed.
        return true;
    }


    @Override
    public void onBackPressed() {
        // If MainActivity is not running, this finishes and opens MainActivity with code 1.
        // super.onBackPressed still runs afterwards either way.
        if(!((App)getApplication()).mainActivityRunning){
            finish();
            startActivity(MainActivity.newIntent(getApplicationContext(), 1));
        }
        super.onBackPressed();
        // Runs after super.onBackPressed so the fade takes over the exit animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
