/*
 * Screen that shows one chat's info under a toolbar with an up arrow. It builds a MainComponent
 * before super.onCreate and returns it from getComponent for the hosted ChatInfoFragment to reach;
 * the Chat comes from the Intent's serializable "chat" extra.
 */
package com.fenraria.huho.presentation.view.activity.chat;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.Huho.R;
import com.fenraria.huho.presentation.di.HasComponent;
import com.fenraria.huho.presentation.di.components.DaggerMainComponent;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.models.Chat;
import com.fenraria.huho.presentation.view.activity.base.BaseActivity;
import com.fenraria.huho.presentation.view.fragment.chat.info.ChatInfoFragment;

/**
 * Shows the info of the chat passed under "chat": its name, picture and members.
 */
public class ChatInfoActivity extends BaseActivity implements HasComponent {
    private MainComponent component;

    @Override
    public final Object getComponent() {
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection and the component come before super.onCreate, so any fragment the system
        // restores there can already get the component.
        getApplicationComponent().injectChatInfoActivity(this);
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
        }
        setTitle(R.string.chat_info);
        // On recreation the fragment manager restores the fragment by itself, so a new one is
        // added only on first creation.
        if (savedInstanceState == null) {
            replaceFragment(ChatInfoFragment.newInstance((Chat) getIntent().getSerializableExtra("chat")));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts the same as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
