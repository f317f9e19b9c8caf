/*
 * Shows accepted invites in a RecyclerView, one row per Invite with the other user's avatar, name
 * and an accept button. onBindViewHolder fills a row from invites by position, plays a fade and
 * slide-in the first time a position appears, and copies otherId and groupId into the holder so
 * its click handlers can use them later. The accept button passes those ids to the
 * OnItemClickListener given at construction, and a tap elsewhere on the row opens that user's
 * profile. The invites list starts empty and is public, and getItemCount reads its size.
 */
package com.fenraria.huho.presentation.view.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Huho.R;
import com.fenraria.huho.presentation.models.Invite;
import com.fenraria.huho.presentation.view.activity.profile.ProfileActivity;
import com.fenraria.huho.presentation.view.custom.transformation.RoundedTransformation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the accepted invites list. Every row is created as ViewHolder,
 * which is why onBindViewHolder can cast without checking.
 */
public class AcceptedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    public List<Invite> invites;
    /**
     * Avatar edge in pixels, read once from comment_avatar_size and used as both width and height
     * when resizing.
     */
    private int avatarSize;

    OnItemClickListener itemClickListener;

    /**
     * Highest position already animated; starting at -1 lets position 0 animate on its first bind,
     * while rows bound again at or below it, such as after scrolling back, appear without
     * animation.
     */
    private int lastAnimatedPosition = -1;
    /**
     * Set when any row's animation ends, after which no row animates again, even at a position
     * never shown before.
     */
    public boolean animationsFinished = false;
    /**
     * If true items will be animated in with a staggered cascading delay effect
     */
    private boolean staggerEnabled = true;

    public AcceptedListAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        invites = new ArrayList<>();
        this.itemClickListener = listener;
        avatarSize = context.getResources().getDimensionPixelSize(R.dimen.comment_avatar_size);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_accepted, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final View itemView = holder.itemView;
        // Example: on first layout positions 0, 1 and 2 bind in order, each is above
        // lastAnimatedPosition, so each animates and lastAnimatedPosition ends at 2.
        if (!animationsFinished && position > lastAnimatedPosition) {
            lastAnimatedPosition = position;

            // Each row starts 100 px lower and transparent, then moves into place over 300 ms;
            // with stagger on, the delay is position * 20 ms, so row 5 waits 100 ms, which gives
            // the cascade.
            itemView.setTranslationY(100);
            itemView.setAlpha(0.f);
            itemView.animate()
                    .translationY(0)
                    .alpha(1.f)
                    .setStartDelay(staggerEnabled ? position * 20 : 0)
                    .setInterpolator(new DecelerateInterpolator(2.f))
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The first finished animation sets this, so rows bound after that
                            // moment skip the effect.
                            animationsFinished = true;
                        }
                    })
                    .start();
        }

        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.name.setText(invites.get(position).otherName);

        // Kept in the holder because the click handlers run later and have no position to look the
        // invite up by.
        viewHolder.userId = invites.get(position).otherId;
        viewHolder.groupId = invites.get(position).groupId;

        // Builds the avatar URL from otherPictureId; Picasso's centerCrop needs the square resize
        // first, then RoundedTransformation rounds it, and the null callback means a failed load
        // is not reported.
        Picasso.with(context).load("http://api.app.example/o/" + invites.get(position).otherPictureId + ".jpg").centerCrop().resize(avatarSize, avatarSize)
                .transform(new RoundedTransformation())
                .into(viewHolder.ivUserAvatar, null);
    }

    @Override
    public final int getItemCount() {
        return invites.size();
    }

    public interface OnItemClickListener {
        /**
         * Receives the row's otherId and groupId when its accept button is pressed.
         */
        void onAccept(long otherId, long groupId);
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.ivUserAvatar)
        ImageView ivUserAvatar;
        @Bind(R.id.userName)
        TextView name;
        @Bind(R.id.btnAccept)
        Button btnAccept;

        /**
         * Overwritten on each bind, so a recycled holder keeps the previous row's ids until it is
         * bound again.
         */
        long userId, groupId;

        final AcceptedListAdapter adapter;

        public ViewHolder(AcceptedListAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;

            // Fills the @Bind fields and hooks the @OnClick method; the row's own click listener
            // is set separately below.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Accept button click has been performed
         */
        @OnClick(R.id.btnAccept)
        void onAcceptClick() {
            // Throws NullPointerException if the adapter was built with a null listener.
            adapter.itemClickListener.onAccept(userId, groupId);
        }

        @Override
        public void onClick(View v) {
            // The button handles its own clicks, so this runs for taps on the rest of the row and
            // opens the profile of the row's user.
            ProfileActivity.startProfile(new int[]{0,0}, userId, adapter.context);
        }
    }
}
