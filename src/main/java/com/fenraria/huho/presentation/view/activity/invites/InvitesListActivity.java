/*
 * Screen with two tabs of invites. onCreate injects the activity and builds the MainComponent that
 * the tab fragments get from getComponent. It then gives a ViewPager an adapter that makes one
 * InvitesListFragment per entry of types and titles each page from the matching entry of titles.
 * TabLayout then takes its tabs from the pager's page titles, so tabs and pages stay in step.
 */
package com.fenraria.huho.presentation.view.activity.invites;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.Huho.R;
import com.fenraria.huho.presentation.di.HasComponent;
import com.fenraria.huho.presentation.di.components.DaggerMainComponent;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.view.activity.base.BaseActivity;
import com.fenraria.huho.presentation.view.fragment.invites.invitelist.InvitesListFragment;
import com.fenraria.huho.presentation.view.fragment.invites.invitelist.InvitesListFragment.InviteListType;

/**
 * The own invites in two tabs: sent (II) and received (IE).
 */
public class InvitesListActivity extends BaseActivity implements HasComponent<MainComponent> {

    /**
     * Returned by getComponent to the tab fragments; it is null until onCreate builds it.
     */
    private MainComponent component;

    /**
     * Needs no extras, because the list kinds come from the fixed types array in onCreate.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, InvitesListActivity.class));
    }

    @Override
    public final MainComponent getComponent() {
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Done before super.onCreate so that tab fragments restored there can already reach the
        // component.
        getApplicationComponent().injectInvitesListActivity(this);
        component = DaggerMainComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(createActivityModule())
                .build();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invites_list);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.my_invites);
        }

        // types and titles are parallel arrays indexed by pager position: position 0 gives II with
        // invites_sent, and 1 gives IE with invites_received. A new tab needs an entry in both,
        // since getCount reads only types.length.
        final InviteListType[] types = {InviteListType.II, InviteListType.IE};
        final int[] titles = {R.string.invites_sent, R.string.invites_received};
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // FragmentPagerAdapter calls getItem only when no fragment is stored for a position yet. A
        // recreated activity therefore keeps the restored tab fragments rather than building new
        // ones.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return InvitesListFragment.newInstance(types[position]);
            }

            @Override
            public int getCount() {
                return types.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so all menu items count as handled here.
        return true;
    }
}
