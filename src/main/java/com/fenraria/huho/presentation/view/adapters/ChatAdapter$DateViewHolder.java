package com.fenraria.huho.presentation.view.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Huho.R;

/**
 * DateViewHolder
 */
public class ChatAdapter$DateViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.date)
    TextView date;
    final ChatAdapter adapter;

    /**
     * The base constructor runs first, then binding, so date is set before onBindHeaderViewHolder
     * uses it.
     */
    public ChatAdapter$DateViewHolder(ChatAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }
}
