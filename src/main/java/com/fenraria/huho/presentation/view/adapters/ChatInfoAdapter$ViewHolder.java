package com.fenraria.huho.presentation.view.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Huho.R;
import com.fenraria.huho.presentation.view.activity.profile.ProfileActivity;

/**
 * This is a RecyclerView.ViewHolder subclass, but it is only kept in a row tag by a BaseAdapter.
 */
public class ChatInfoAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @Bind(R.id.text)
    TextView alias;
    @Bind(R.id.ivUserAvatar)
    ImageView ivUserAvatar;
    @Bind(R.id.userName)
    TextView name;
    long userId;
    final ChatInfoAdapter adapter;


    public ChatInfoAdapter$ViewHolder(ChatInfoAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        // The whole row opens the profile of the userId last set in getView, with the int pair {0,
        // 0}.
        v.setOnClickListener(this);
        ButterKnife.bind(this, v);
    }

    @Override
    public void onClick(View v) {
        ProfileActivity.startProfile(new int[]{0, 0}, userId, adapter.context);
    }
}
