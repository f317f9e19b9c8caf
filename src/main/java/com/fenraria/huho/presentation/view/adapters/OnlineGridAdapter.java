/*
 * Shows profiles in a staggered grid of square cells, each a third of the screen wide, with a
 * photo and an online-status label. A null list entry becomes a placeholder cell showing the
 * empty-view drawable. The profiles list is the caller's own list, held by reference. A cell whose
 * photo loads pops in with a scale animation, until a photo loads in the cell at the highest
 * position bound so far. Tapping a cell opens its profile.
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
import android.widget.TextView;

import com.Huho.R;
import com.fenraria.huho.presentation.Utils;
import com.fenraria.huho.presentation.models.Profile;
import com.fenraria.huho.presentation.view.activity.profile.ProfileActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class OnlineGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view types returned by getItemViewType; both produce the same PhotoViewHolder
     * and layout.
     */
    private final int itemType = 1;
    private final int thumbSize;
    static final Interpolator interpolator = new DecelerateInterpolator();
    private final int placeholderType = 0;
    /**
     * Once this is true, successful loads no longer animate their cell. Nothing here resets it,
     * clear included.
     */
    public boolean initialLoadDone = false;
    final Context context;
    final List<Profile> profiles;
    /**
     * This is the highest position passed to onBindViewHolder. The success callback compares
     * against it to decide when the initial pop-in phase ends.
     */
    int lastAnimatedPosition = -1;

    class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView photo;
        TextView lastSeen;
        FrameLayout root;
        long profileId;

        public PhotoViewHolder(View view) {
            super(view);
            root = ((FrameLayout) view.findViewById(R.id.flRoot));
            photo = ((ImageView) view.findViewById(R.id.ivPhoto));
            lastSeen = ((TextView) view.findViewById(R.id.tv_lastSeen));
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            ProfileActivity.startProfile(new int[] {0, 0}, this.profileId, context);
        }
    }

    public OnlineGridAdapter(Context context, List<Profile> profiles) {
        super();
        this.context = context;
        // One third of the screen width, so a 1080 px screen gives 360 px cells.
        this.thumbSize = Utils.getScreenWidth(context) / 3;
        this.profiles = profiles;
    }

    @Override
    public final int getItemViewType(int position) {
        return profiles.get(position) != null ? itemType : placeholderType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_online, parent, false);
        // The cast requires the RecyclerView to use a StaggeredGridLayoutManager; layout params
        // from any other manager would throw ClassCastException.
        StaggeredGridLayoutManager.LayoutParams params =
                (StaggeredGridLayoutManager.LayoutParams) rootView.getLayoutParams();
        params.height = thumbSize;
        params.width = thumbSize;
        // Each cell takes a single column rather than spanning the whole row.
        params.setFullSpan(false);
        rootView.setLayoutParams(params);
        return new PhotoViewHolder(rootView);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A null entry is an empty cell: the placeholder instead of a photo.
        if (getItemViewType(position) == placeholderType) {
            // Cancelling keeps an earlier load for this recycled cell from replacing the
            // placeholder when it completes.
            Picasso.with(context).cancelRequest(((PhotoViewHolder) holder).photo);
            ((PhotoViewHolder) holder).photo.setImageResource(R.drawable.ic_emptyview);
            return;
        }
        ((PhotoViewHolder) holder).profileId = profiles.get(position).id;
        final PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
        RequestCreator request = Picasso
                .with(context)
                .load("http://api.app.example/o/" + profiles.get(position).avatarId + ".jpg")
                .centerCrop();
        // fit scales the image to the ImageView's measured size, which defers the load until the
        // view has been laid out.
        request.fit();
        request.into(photoHolder.photo, new Callback() {
            @Override
            public final void onSuccess() {
                try {
                    // The list may have shrunk, for example through clear, before the load
                    // finished; in that case the cell is left as it is.
                    if (profiles.size() > position) {
                        if (!initialLoadDone) {
                            // Loading the cell at the highest bound position ends the initial
                            // phase, though that cell's own animation below still runs.
                            if (lastAnimatedPosition == photoHolder.getLayoutPosition()) {
                                initialLoadDone = true;
                            }
                            // The delay grows with layout position: position 4 waits 600 + 120 =
                            // 720 ms, then scales from 0 to 1 over 200 ms.
                            final long delay = 600 + 30 * photoHolder.getLayoutPosition();
                            photoHolder.root.setScaleY(0);
                            photoHolder.root.setScaleX(0);
                            photoHolder.root.animate().scaleY(1).scaleX(1).setDuration(200)
                                    .setInterpolator(interpolator).setStartDelay(delay).start();
                        }

                        // The last-seen text and its visibility are set only after a photo loads
                        // successfully.
                        photoHolder.lastSeen.setText(Utils
                                .getOnlineStatus(context, profiles.get(position).lastSeen));
                        photoHolder.lastSeen.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public final void onError() {
                photoHolder.photo.setImageResource(R.drawable.ic_emptyview);
            }
        });

        // Records the highest bound position after the request is issued, so callbacks that run
        // later compare against the updated value.
        if (lastAnimatedPosition < position) lastAnimatedPosition = position;
    }

    @Override
    public final int getItemCount() {
        return profiles.size();
    }

    /**
     * Empties the caller's list in place; no change notification is sent from here.
     */
    public final void clear() {
        profiles.clear();
    }
}
