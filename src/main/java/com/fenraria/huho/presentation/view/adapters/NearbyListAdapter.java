/*
 * Shows nearby profiles in a RecyclerView, each row with a name, an alias, a distance label and a
 * round avatar loaded by Picasso. Callers fill the public profiles list and notify the adapter,
 * and clear empties the list and refreshes it. Rows slide and fade in the first time each position
 * is bound, until the first of those animations ends. Tapping a row opens the profile whose id was
 * stored in the holder when it was bound.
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

public class NearbyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list and exposes it so callers can add to it; getItemCount reads its
     * size directly.
     */
    public final List<Profile> profiles;
    Context context;
    /**
     * This is the highest position animated so far. Bindings at or below it skip the entrance
     * animation, so scrolling back does not replay it.
     */
    private int lastAnimatedPosition = -1;
    /**
     * The end of the first entrance animation sets this to true, after which runEnterAnimation
     * does nothing for any position.
     */
    public boolean animationsDone = false;
    private boolean staggerAnimations = true;
    /**
     * Set while the user drags the list; cleared by stopLoading once a load ends.
     */
    public boolean loading = false;
    private int avatarSize;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.userName)
        TextView name;
        @Bind(R.id.text)
        TextView alias;
        @Bind(R.id.dist)
        TextView dist;
        @Bind(R.id.ivUserAvatar)
        ImageView ivUserAvatar;
        long profileId;

        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onClick(View v) {
            // Uses the id saved by the latest onBindViewHolder, so the click follows the holder's
            // current row.
            ProfileActivity.startProfile(new int[] {0, 0}, profileId, context);
        }
    }

    public NearbyListAdapter(Context context) {
        this.context = context;
        this.profiles = new ArrayList<>();
        avatarSize = context.getResources().getDimensionPixelSize(
                R.dimen.comment_avatar_size);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_nearby, parent, false));
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        runEnterAnimation(holder, position);

        ((ViewHolder) holder).name.setText(profiles.get(position).name);
        ((ViewHolder) holder).alias.setText(profiles.get(position).alias);
        ((ViewHolder) holder).profileId = profiles.get(position).id;

        final double distance = profiles.get(position).distance;
        // Below 1000 the raw double is printed, so 250 shows "250.0 m". Otherwise 1234 gives
        // 1234/1000*10 = 12.34, which rounds to 12, and 12/10 = 1.2 shows "1.2 km".
        if (distance < 1000) {
            ((ViewHolder) holder).dist.setText(distance + " m");
        } else {
            // Kilometres, rounded to one decimal place
            final long factor = (long) Math.pow(10, 1);
            ((ViewHolder) holder).dist.setText((double) Math.round(distance / 1000 * factor) / factor + " km");
        }

        // A null or empty avatar id shows ic_emptyview. Otherwise the image is centre-cropped to
        // an avatarSize square and clipped to a circle.
        if (profiles.get(position).avatarId != null && !profiles.get(position).avatarId.isEmpty()) {
        Picasso
                .with(context)
                .load("http://api.app.example/o/" + profiles.get(position).avatarId + ".jpg")
                .centerCrop()
                .resize(avatarSize, avatarSize)
                .transform(new CircleTransformation())
                .into(((ViewHolder) holder).ivUserAvatar, null);
        } else {
            ((ViewHolder) holder).ivUserAvatar.setImageResource(R.drawable.ic_emptyview);
        }

    }

    @Override
    public final int getItemCount() {
        return profiles.size();
    }

    public final void clear() {
        profiles.clear();
        notifyDataSetChanged();
    }

    public final void stopLoading() {
        loading = false;
    }

    private void runEnterAnimation(final RecyclerView.ViewHolder holder, final int position) {
        // Rows 0 to 3 bound on first layout each animate, but rebinding row 2 later returns here
        // because 2 <= 3.
        if (animationsDone || position <= lastAnimatedPosition) {
            return;
        }
        lastAnimatedPosition = position;
        final View itemView = holder.itemView;

        itemView.setTranslationY(100);
        itemView.setAlpha(0.f);
        // Each row starts 100 px lower and fully transparent. With staggering on, the start delay
        // is 20 ms per position, so row 5 waits 100 ms.
        itemView
                .animate()
                .translationY(0)
                .alpha(1.f)
                .setStartDelay(staggerAnimations ? (position * 20) : 0)
                .setInterpolator(new DecelerateInterpolator(2.f))
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // One ending is enough to stop every later entrance animation, including
                        // rows bound after this point.
                        animationsDone = true;
                    }
                })
                .start();

    }
}
