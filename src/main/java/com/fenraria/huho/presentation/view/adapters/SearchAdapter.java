/*
 * Lists Profile entries in a RecyclerView, one item_nearby row per profile. onBindViewHolder fills
 * in the name, the alias and a round avatar, and stores the profile id so that a tap opens that
 * profile. New rows slide and fade in until the first such animation ends.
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

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * No method in this class adds to this list. Callers fill it directly and must then notify the
     * adapter.
     */
    public final List<Profile> profiles;
    private int avatarSize;
    private int lastAnimatedPosition = -1;
    /**
     * Once any entrance animation ends, this stays true and no later row animates.
     */
    public boolean animationsDone = false;
    Context context;
    // If staggered is enabled, we'll animate views with a delay, one after the other
    private boolean staggerEnabled = true;

    public SearchAdapter(Context context) {
        this.context = context;
        this.profiles = new ArrayList<>();
        avatarSize = context.getResources().getDimensionPixelSize(
                R.dimen.comment_avatar_size);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses item_nearby with the same holder, whatever viewType is passed.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_nearby, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        // Same rule as the post list: only positions beyond lastAnimatedPosition animate. Example:
        // position 3 starts after 3 × 20 = 60 ms, then slides 100 px and fades in over 300 ms.
        if (!animationsDone && position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            view.setTranslationY(100);
            view.setAlpha(0.f);
            view.animate().translationY(0).alpha(1.f)
                    .setStartDelay(staggerEnabled ? (position * 20) : 0)
                    .setInterpolator(new DecelerateInterpolator(2.f))
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            animationsDone = true;
                        }
                    })
                    .start();
        }
        final ViewHolder bindProfileViewHolder = (ViewHolder) holder;
        bindProfileViewHolder.name.setText(this.profiles.get(position).name);
        bindProfileViewHolder.alias.setText(this.profiles.get(position).alias);
        // The holder's click passes this id to ProfileActivity.startProfile.
        bindProfileViewHolder.userId = this.profiles.get(position).id;

        // A null or empty avatarId shows ic_emptyview. Any other id is fetched from the fixed
        // server prefix, center-cropped to avatarSize and drawn round.
        String photoLink = "";
        if (this.profiles.get(position).avatarId != null && !this.profiles.get(position).avatarId.isEmpty())
            photoLink = this.profiles.get(position).avatarId;

        if (!photoLink.isEmpty()) {
            String urlprofile = "http://api.app.example/o/" + photoLink + ".jpg";
            Picasso.with(context)
                    .load(urlprofile)
                    .centerCrop()
                    .resize(avatarSize, avatarSize)
                    .transform(new CircleTransformation())
                    .into(bindProfileViewHolder.ivUserAvatar, null);
        } else {
            bindProfileViewHolder.ivUserAvatar.setImageResource(R.drawable.ic_emptyview);
        }
    }

    @Override
    public int getItemCount() {
        return this.profiles.size();
    }

    /**
     * The constructor routes whole-row clicks to onClick. userId is 0 until the first bind sets
     * it.
     */
    final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.ivUserAvatar)
        ImageView ivUserAvatar;
        @Bind(R.id.userName)
        TextView name;
        @Bind(R.id.text)
        TextView alias;
        long userId;

        public ViewHolder(View v) {
            super(v);
            v.setOnClickListener(this);
            ButterKnife.bind(this, v);
        }

        @Override
        public void onClick(View v) {
            ProfileActivity.startProfile(new int[]{0, 0}, userId, context);
        }

    }
}
