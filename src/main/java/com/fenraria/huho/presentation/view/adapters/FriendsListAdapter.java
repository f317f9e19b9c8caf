/*
 * Lists friend profiles in a RecyclerView: addProfiles appends to an internal list and refreshes
 * all rows, and each bind fills a row's name, alias and circular avatar. The first rows bound
 * slide up and fade in, with a delay that grows with position, until any one of those animations
 * ends. After that, new rows appear without animation. Tapping a row opens that profile.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Huho.R;
import com.fenraria.huho.presentation.models.Profile;
import com.fenraria.huho.presentation.view.activity.profile.ProfileActivity;
import com.fenraria.huho.presentation.view.custom.transformation.CircleTransformation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FriendsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Profile> profiles;
    Context context;
    /**
     * Highest position already animated, so rows rebound while scrolling back are not animated
     * again.
     */
    private int lastAnimatedPosition = -1;
    /**
     * Set when the first entrance animation ends, and nothing shown here resets it.
     */
    public boolean animationFinished = false;
    private boolean staggerEnabled = true;
    private int avatarSize;

    public FriendsListAdapter(Context context) {
        this.context = context;
        this.profiles = new ArrayList<>();
        this.avatarSize = context.getResources().getDimensionPixelSize(R.dimen.comment_avatar_size);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).
                inflate(R.layout.item_nearby, parent, false);
        return new ViewHolder(this, v);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        View itemView = holder.itemView;
        // Example: position 5 starts 100 px lower and transparent, then waits 5 * 20 = 100 ms
        // before a 300 ms move into place.
        if (!animationFinished && position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            itemView.setTranslationY(100);
            itemView.setAlpha(0.f);
            itemView.animate()
                    .translationY(0).alpha(1.f)
                    .setStartDelay(staggerEnabled ? position * 20 : 0)
                    .setInterpolator(new DecelerateInterpolator(2.f))
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Animations already started keep running; only rows bound after this
                            // point skip the entrance.
                            animationFinished = true;
                        }
                    })
                    .start();
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.name.setText(profiles.get(position).name);
        viewHolder.alias.setText(profiles.get(position).alias);
        viewHolder.profileId = profiles.get(position).id;

        // A null or empty avatarId shows the empty-view drawable; otherwise the avatar is cropped
        // to an avatarSize square and made circular.
        if (profiles.get(position).avatarId != null && !profiles.get(position).avatarId.isEmpty())
            Picasso.with(context)
                    .load("http://api.example/o/" + profiles.get(position).avatarId + ".jpg")
                    .centerCrop()
                    .resize(avatarSize, avatarSize)
                    .transform(new CircleTransformation())
                    .into(viewHolder.ivUserAvatar, null);
        else viewHolder.ivUserAvatar.setImageResource(R.drawable.ic_emptyview);
    }


    @Override
    public final int getItemCount() {
        return profiles.size();
    }

    /**
     * Appends rather than replaces, then redraws every row because the inserted range is not
     * reported.
     */
    public final void addProfiles(List<Profile> profiles) {
        this.profiles.addAll(profiles);
        notifyDataSetChanged();
    }


    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.ivUserAvatar)
        ImageView ivUserAvatar;
        @Bind(R.id.userName)
        TextView name;
        @Bind(R.id.text)
        TextView alias;
        @Bind(R.id.dist)
        TextView dist;
        /**
         * Set on each bind and used by onClick to open that profile.
         */
        long profileId;
        final FriendsListAdapter adapter;

        public ViewHolder(FriendsListAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            itemView.setOnClickListener(this);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            ProfileActivity.startProfile(new int[]{0, 0}, profileId, adapter.context);
        }

    }
}
