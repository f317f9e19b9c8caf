/*
 * Shows a list of Profile entries as rows with a round avatar, a name and a delete icon, and a tap
 * on that icon removes the row. The public profiles list is the one backing store: counts and
 * binding read it, the row click removes from it, and sortProfiles reorders it in place. Rows
 * slide up and fade in the first time a position is bound, with a delay that grows with the
 * position. Once any enter animation finishes, animationsLocked turns the effect off for every
 * later bind.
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
import com.fenraria.huho.presentation.view.custom.transformation.CircleTransformation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Highest position that has already animated. Starting at -1 lets position 0 animate, and each
     * position animates at most once even when it is bound again.
     */
    private int lastAnimatedPosition = -1;
    /**
     * Set to true when any enter animation ends. It is public, so callers can read or reset it.
     */
    public boolean animationsLocked = false;
    private boolean delayEnabled = true;
    private Context context;
    public final List<Profile> profiles;
    private int avatarSize;

    public SelectAdapter(Context context) {
        this.context = context;
        profiles = new ArrayList<>();
        // Loaded avatars are resized to this many pixels on each side before the circle crop.
        avatarSize = context.getResources().getDimensionPixelSize(R.dimen.comment_avatar_size);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_selected, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        runEnterAnimation(viewHolder.itemView, position);
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.name.setText(profiles.get(position).name);
        // A null or empty id shows the placeholder drawable. Setting it explicitly also replaces
        // any avatar that a recycled holder still shows.
        if (profiles.get(position).avatarId != null && !profiles.get(position).avatarId.isEmpty()) {
            // The remote image is cropped to an avatarSize square and masked to a circle. No
            // callback is passed, so load failures are not reported here.
            Picasso.with(context)
                    .load("http://api.avatars.example/o/" + profiles.get(position).avatarId + ".jpg")
                    .centerCrop()
                    .resize(avatarSize, avatarSize)
                    .transform(new CircleTransformation())
                    .into(holder.ivUserAvatar, null);
        } else {
            holder.ivUserAvatar.setImageResource(R.drawable.ic_emptyview);
        }
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }

    private void runEnterAnimation(final View view, int position) {
        if (animationsLocked) return;
        // Example: binding positions 0, 1 and 2 animates them with delays of 0, 20 and 40 ms.
        // Scrolling back to 1 skips it, because 1 is not above 2.
        if (position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            // Starts 100 pixels lower and fully transparent, then eases into place over 300 ms.
            view.setTranslationY(100);
            view.setAlpha(0.f);
            view.animate()
                    .translationY(0)
                    .alpha(1.f)
                    .setStartDelay(delayEnabled ? (20 * position) : 0)
                    .setInterpolator(new DecelerateInterpolator(2.f))
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            animationsLocked = true;
                        }
                    })
                    .start();
        }
    }

    /**
     * Holds the bound row views and listens for clicks on the delete icon.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.ivUserAvatar)
        ImageView ivUserAvatar;

        @Bind(R.id.text)
        TextView name;

        @Bind(R.id.iv_delete)
        ImageView delete;

        public ViewHolder(View itemView) {
            super(itemView);
            // The bind must come before the listener line, because delete is only filled in by
            // this call.
            ButterKnife.bind(this, itemView);
            delete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The list entry is removed before the adapter call that follows, and that call is
            // given the same index. A row already being removed has no position.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            profiles.remove(position);
            SelectAdapter.this.notifyItemRemoved(position);
        }
    }

    /**
     * Sorts the shared list in place by ascending id and returns that same list, not a copy.
     */
    public ArrayList<Profile> sortProfiles() {
        // The Comparator is raw, so each argument is cast to Profile. Long.compare orders the ids
        // without the overflow that subtracting two longs could produce.
        Collections.sort(profiles, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return Long.compare(((Profile) o1).id, ((Profile) o2).id);
            }
        });
        // The cast holds because the constructor assigns an ArrayList. No notify call is made
        // here, so the rows on screen keep their old order until the caller notifies the adapter.
        return (ArrayList<Profile>) profiles;
    }
}
