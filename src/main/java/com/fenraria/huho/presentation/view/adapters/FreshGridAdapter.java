/*
 * Shows profiles as a grid of square photo tiles, three per screen width, where a null entry in
 * the list becomes an empty placeholder tile. Photos load through Picasso, and on the first pass
 * each tile pops in with a scale animation staggered by its position. Once the tile at the highest
 * bound position has loaded, later tiles appear without the animation. Tapping a tile opens that
 * profile.
 */
package com.fenraria.huho.presentation.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.Huho.R;
import com.fenraria.huho.presentation.Utils;
import com.fenraria.huho.presentation.models.Profile;
import com.fenraria.huho.presentation.view.activity.profile.ProfileActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class FreshGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's list itself, held without copying, so clear() and any outside changes
     * act on the same list.
     */
    private final List<Profile> profiles;
    final Context context;
    private final int itemSize;
    static final Interpolator interpolator = new DecelerateInterpolator();
    private final int photoViewType = 1;
    private final int emptyViewType = 0;
    public boolean animationFinished = false;
    /**
     * Highest position bound so far; the pop-in sequence ends when the photo for the tile at this
     * position loads.
     */
    int lastAnimatedPosition = -1;


    public FreshGridAdapter(Context context, List<Profile> items) {
        this.context = context;
        // Example: a 1080 px wide screen gives 360 px tiles.
        this.itemSize = Utils.getScreenWidth(context) / 3;
        profiles = items;
    }


    @Override
    public final int getItemViewType(int position) {
        // Null entries map to emptyViewType, but onCreateViewHolder inflates the same photo layout
        // for both types.
        return profiles.get(position) != null ? photoViewType : emptyViewType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        View v = LayoutInflater.from(context).
                inflate(R.layout.item_photo, parent, false);
        StaggeredGridLayoutManager.LayoutParams lp
                = (StaggeredGridLayoutManager.LayoutParams) v.getLayoutParams();
        lp.height = itemSize;
        lp.width = itemSize;
        // Each tile takes one column rather than the full row.
        lp.setFullSpan(false);
        v.setLayoutParams(lp);
        return new PhotoViewHolder(this, v);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
        // A null entry is an empty tile: the placeholder instead of a photo.
        if (getItemViewType(position) == emptyViewType) {
            // Cancelling any load still pending for this reused holder keeps it from replacing the
            // placeholder later.
            Picasso.with(context).cancelRequest(photoHolder.photo);
            photoHolder.photo.setImageResource(R.drawable.ic_emptyview);
            return;
        }
        photoHolder.profileId = profiles.get(position).id;
        RequestCreator newRequest = Picasso
                .with(context)
                .load("http://api.example/o/" + profiles.get(position).avatarId + ".jpg")
                .centerCrop();
        // fit() decodes to the ImageView's measured size instead of a fixed resize.
        newRequest.fit();
        newRequest.into(photoHolder.photo, new Callback() {
            @Override
            public final void onSuccess() {
                // Pop the tiles in one after another until the last bound position has appeared
                if (!animationFinished) {
                    // When the tile at the highest bound position loads, the flag is set; this
                    // tile still animates, but later loads skip the animation.
                    if (lastAnimatedPosition == photoHolder.getLayoutPosition())
                        animationFinished = true;
                    // Example: layout position 4 waits 4 * 30 + 600 = 720 ms before its 200 ms
                    // scale-up.
                    long delay = (photoHolder.getLayoutPosition()) * 30 + 600;
                    photoHolder.root.setScaleY(0f);
                    photoHolder.root.setScaleX(0f);
                    photoHolder.root.animate()
                            .scaleY(1)
                            .scaleX(1)
                            .setDuration(200)
                            .setInterpolator(interpolator)
                            .setStartDelay(delay)
                            .start();
                }
            }

            @Override
            public final void onError() {
                // A failed load shows the same placeholder as an empty tile.
                photoHolder.photo.setImageResource(R.drawable.ic_emptyview);
            }
        });
        // Keeps the maximum bound position, so scrolling back to lower positions never lowers it.
        if (lastAnimatedPosition < position)
            lastAnimatedPosition = position;
    }

    @Override
    public final int getItemCount() {
        return profiles.size();
    }


    /**
     * Empties the shared list without notifying the RecyclerView.
     */
    public final void clear() {
        profiles.clear();
    }


    class PhotoViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        ImageView photo;
        long profileId;
        FrameLayout root;
        final FreshGridAdapter adapter;

        public PhotoViewHolder(FreshGridAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            root = (FrameLayout) itemView.findViewById(R.id.flRoot);
            photo = (ImageView) itemView.findViewById(R.id.ivPhoto);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            ProfileActivity.startProfile(new int[]{0, 0}, profileId, adapter.context);
        }
    }
}
