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

public class ChatAdapter$SelfViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {


    @Bind(R.id.iv_screenImage)
    ImageView imageView;
    @Bind(R.id.text)
    TextView text;

    @Bind(R.id.time)
    TextView time;
    Uri imageUri;
    @Bind(R.id.msg_status)
    ImageView status;
    final ChatAdapter adapter;

    public ChatAdapter$SelfViewHolder(ChatAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
        imageView.setOnClickListener(v -> {
            DetailActivity.startDetail((BaseActivity) adapter.context, v, imageUri);
        });
        // Only own messages get a long-press handler. The whole row reacts, not just the bubble.
        itemView.setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.clickListener.onMessageClick(adapter.messages.get(getAdapterPosition()));
        return true;
    }
}
