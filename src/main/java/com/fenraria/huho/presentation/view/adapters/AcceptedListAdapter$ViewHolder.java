package com.fenraria.huho.presentation.view.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Huho.R;
import com.fenraria.huho.presentation.view.activity.profile.ProfileActivity;

class AcceptedListAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.ivUserAvatar)
        ImageView ivUserAvatar;
        @Bind(R.id.userName)
        TextView name;
        @Bind(R.id.btnAccept)
        Button btnAccept;

        /**
         * Written on every bind from the invite at that position, so a recycled holder keeps the
         * previous row's ids until it is rebound.
         */
        long userId, requestId;

        final AcceptedListAdapter adapter;

        public AcceptedListAdapter$ViewHolder(AcceptedListAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;

            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Accept button click has been performed
         */
        @OnClick(R.id.btnAccept)
        void onAcceptClick() {
            // Sends the ids from the last bind. The listener is called without a null check, so
            // the adapter must be given a non-null one.
            adapter.itemClickListener.onAccept(userId, requestId);
        }

        @Override
        public void onClick(View v) {
            ProfileActivity.startProfile(new int[]{0,0}, userId, adapter.context);
        }
    }
