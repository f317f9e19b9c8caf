/*
 * Invite wizard in a ViewPager. The page fragments report their choices through
 * OnInviteCreateListener, which this activity implements by storing them in fields; onNextClick
 * pages forward and, on the last page, checks that activity, company and time are set before
 * putting them in a Bundle for InviteFinalActivity. A RESULT_OK from that step closes the wizard
 * with RESULT_OK as well.
 */
package com.fenraria.huho.presentation.view.activity.invites;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.Toast;

import com.Huho.R;
import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.view.activity.base.BaseActivity;
import com.fenraria.huho.presentation.view.fragment.invites.factory.PageActivity;
import com.fenraria.huho.presentation.view.fragment.invites.factory.PageCompany;
import com.fenraria.huho.presentation.view.fragment.invites.factory.PageDatetime;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Invite wizard: the pages report activity, company and time here; Next on the last page opens
 * InviteFinalActivity with them. An invite to one user (newIntentWithDetails) skips the company
 * page.
 */
public class InviteActivity extends BaseActivity implements OnInviteCreateListener {

    @Inject AccountManager accountManager;

    private ViewPager pager;
    /**
     * Built once in onCreate; the adapter hands out these same fragment objects by position.
     */
    private final List<Fragment> pages = new ArrayList<>();

    private String activity;
    private String company;
    private String names;
    private String ids;
    /**
     * -1 means no age range; setCompanyInfo resets both to -1, so setAgeRange takes effect only
     * when it comes after the company choice.
     */
    private int minAge = -1;
    private int maxAge = -1;
    /**
     * Seconds as passed to setDateTime; 0 means no time chosen yet.
     */
    private long dateTime;

    public static Intent newIntent(int[] revealStartLocation, Context context) {
        Intent intent = new Intent(context, InviteActivity.class);
        intent.putExtra("reveal_start_location", revealStartLocation);
        return intent;
    }

    public static Intent newIntentWithDetails(int[] revealStartLocation, Context context, String userId, String userName) {
        Intent intent = newIntent(revealStartLocation, context);
        intent.putExtra("user_id", userId);
        intent.putExtra("user_name", userName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate, so accountManager is already set when fragments restored
        // there use this activity.
        getApplicationComponent().injectInviteActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.new_invite);
        }

        pages.add(new PageActivity());
        // With a user given, the company is fixed to "S" with that one user and the company page
        // is left out, so the pages are activity then time; otherwise they are activity, company,
        // time.
        if (getIntent().hasExtra("user_id")) {
            setCompanyInfo("S", getIntent().getStringExtra("user_name"), getIntent().getStringExtra("user_id"));
        } else {
            pages.add(new PageCompany());
        }
        pages.add(PageDatetime.newInstance());

        pager = (ViewPager) findViewById(R.id.pager);
        // A limit of pages.size() - 1 keeps every page alive from any position, so no page is
        // destroyed while the user moves between them.
        pager.setOffscreenPageLimit(pages.size() - 1);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });

        Button next = (Button) findViewById(R.id.btnNext);
        next.setOnClickListener(v -> onNextClick());
    }

    /**
     * Moves to the next page; on the last one checks every choice and opens the final step.
     */
    void onNextClick() {
        // Before the last page, Next only pages forward; nothing is checked until the last page.
        if (pager.getCurrentItem() < pages.size() - 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        } else if (activity == null) {
            Toast.makeText(this, R.string.choose_activity, Toast.LENGTH_SHORT).show();
            // Each missing choice shows a toast; a missing activity or company also moves to the
            // page that sets it, while the time page is already the current one.
            pager.setCurrentItem(0);
        } else if (company == null) {
            Toast.makeText(this, R.string.choose_company, Toast.LENGTH_SHORT).show();
            pager.setCurrentItem(1);
        } else if (dateTime == 0) {
            Toast.makeText(this, R.string.choose_datetime, Toast.LENGTH_SHORT).show();
        } else {
            Bundle arguments = new Bundle();
            arguments.putString("activity", activity);
            arguments.putString("company", company);
            // Members are passed only when known: for a direct invite, or when a page used
            // setCompanyInfo with ids.
            if (ids != null) {
                arguments.putString("cms", ids);
                arguments.putString("names", names);
            }
            arguments.putLong("datetime", dateTime);
            // The age range is sent only when one was set after the last company choice.
            if (minAge >= 0) {
                arguments.putInt("min_age", minAge);
                arguments.putInt("max_age", maxAge);
            }
            // Request code 0 is the one onActivityResult checks.
            startActivityForResult(InviteFinalActivity.createIntent(this, arguments), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The final step sends RESULT_OK once the invite is sent; the wizard then closes too.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Every item is reported as handled; only the up arrow acts, the same as back.
        return true;
    }

    @Override
    public void setActivity(String activity) {
        this.activity = activity;
    }

    @Override
    public void setCompany(String company) {
        // A plain company choice clears any names, ids and age range left from an earlier choice.
        setCompanyInfo(company, null, null);
    }

    @Override
    public void setCompanyInfo(String company, String names, String ids) {
        this.company = company;
        this.names = names;
        this.ids = ids;
        minAge = -1;
        maxAge = -1;
    }

    @Override
    public void setAgeRange(int minAge, int maxAge) {
        this.minAge = minAge;
        this.maxAge = maxAge;
    }

    @Override
    public void setDateTime(long seconds) {
        this.dateTime = seconds;
    }
}
