/*
 * Screen that hosts friends-related fragments inside DrawerActivity's layout. Callers build the
 * launch intent with createIntent, whose fragment_code extra onCreate reads to choose a title and
 * the fragment handed to replaceFragment. Code 0 gives the friends menu, 1 gives contacts and 2
 * gives VK friends. The Up button is routed to the back handling.
 */
package com.fenraria.huho.presentation.view.activity.friends;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Huho.R;
import com.fenraria.huho.presentation.view.activity.base.DrawerActivity;
import com.fenraria.huho.presentation.view.fragment.friends.ContactsFragment;
import com.fenraria.huho.presentation.view.fragment.friends.FriendsMenuFragment;
import com.fenraria.huho.presentation.view.fragment.friends.VKFragment;

public class FriendsActivity extends DrawerActivity {
    @Bind(R.id.content)
    FrameLayout contentRoot;

    public static Intent createIntent(Context context, int fragmentCode) {
        Intent intent = new Intent(context, FriendsActivity.class);
        intent.putExtra("fragment_code", fragmentCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // With no fragment_code extra, or a code other than 0 to 2, no title is set and no
        // fragment is placed. For example, createIntent(ctx, 2) yields the title VK Friends and a
        // VKFragment.
        if(getIntent().hasExtra("fragment_code")){
            switch (getIntent().getIntExtra("fragment_code", 0)) {
                case 0:
                    setTitle(R.string.friends);
                    replaceFragment(FriendsMenuFragment.newInstance());
                    break;
                case 1:
                    setTitle("My Contacts");
                    replaceFragment(ContactsFragment.newInstance());
                    break;
                case 2:
                    setTitle("VK Friends");
                    replaceFragment(VKFragment.newInstance());
                    break;
            }
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // True is returned for every item, so all menu selections count as handled here, not only
        // Home.
        return true;
    }
}
