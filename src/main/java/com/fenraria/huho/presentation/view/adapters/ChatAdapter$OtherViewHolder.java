package com.fenraria.huho.presentation.view.adapters;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Huho.R;
import com.fenraria.huho.presentation.view.activity.base.BaseActivity;
import com.fenraria.huho.presentation.view.activity.chat.DetailActivity;
import com.fenraria.huho.presentation.view.activity.profile.ProfileActivity;

public class ChatAdapter$OtherViewHolder extends RecyclerView.ViewHolder {


    @Bind(R.id.iv_screenImage)
    ImageView imageView;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.ivUserAvatar)
    ImageView avatar;
    Uri imageUri;
    long userId;
    final ChatAdapter adapter;

    public ChatAdapter$OtherViewHolder(ChatAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
        // The listeners read imageUri and userId at click time, so they follow the latest bind of
        // this recycled holder. The adapter context must be a BaseActivity or the cast throws.
        imageView.setOnClickListener(v -> {
            DetailActivity.startDetail((BaseActivity) adapter.context, v, imageUri);
        });
        avatar.setOnClickListener(v -> {
            // The int pair passed here is always zeros.
            ProfileActivity.startProfile(new int[2], userId, adapter.context);
        });
    }
}
