/*
 * Shows a list of PostItem rows in a RecyclerView, with one row kind for the whole adapter, chosen
 * by the viewType code passed to the constructor. onCreateViewHolder picks the row layout and
 * holder class from that code. onBindViewHolder fills the holder from the item at the same
 * position and loads images with Picasso. New rows slide and fade in, and photo tiles also scale
 * in once their image loads; the shared animationsDone flag turns both off. addItem inserts into
 * items and itemsById together and notifies the RecyclerView.
 */
package com.fenraria.huho.presentation.view.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Huho.R;
import com.fenraria.huho.presentation.Utils;
import com.fenraria.huho.presentation.models.PostItem;
import com.fenraria.huho.presentation.view.activity.base.BaseActivity;
import com.fenraria.huho.presentation.view.activity.chat.DetailActivity;
import com.fenraria.huho.presentation.view.activity.profile.ProfileActivity;
import com.fenraria.huho.presentation.view.custom.transformation.CircleTransformation;
import com.fenraria.huho.presentation.view.fragment.postlist.OnItemLongClickListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class PostListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row-kind codes compared with viewType. Being final fields with constant initializers, they
     * can serve as case labels in the switches below.
     */
    private final String likesViewType = "L";
    private final String commentViewType = "M";
    private final String photoViewType = "O";
    private final String followersViewType = "FE";
    private final String followingViewType = "FI";

    /**
     * Shared by every photo tile's scale-in animation; the entrance slide builds its own
     * DecelerateInterpolator(2) on each bind.
     */
    final static Interpolator interpolator = new DecelerateInterpolator();
    /**
     * Read by position in onBindViewHolder and sized by getItemCount. Any outside change must be
     * followed by a matching notify call so that positions stay in step.
     */
    public final List<PostItem> items;
    /**
     * The same items keyed by postId, filled only by addItem. A repeated postId replaces the map
     * entry, while the list keeps both items.
     */
    public final TreeMap<Long, PostItem> itemsById;
    /**
     * Fixed for the adapter's life, so every row in one adapter uses the same layout and holder
     * class. The itemViewType argument of onCreateViewHolder is not consulted.
     */
    private final String viewType;
    Activity activity;
    OnItemLongClickListener longClickListener;
    /**
     * Highest position that has started its entrance animation. It starts at -1 so that position 0
     * qualifies.
     */
    private int lastAnimatedPosition = -1;
    /**
     * Highest position bound in photo mode. When the image load for the tile at this layout
     * position succeeds, the scale-in animations end.
     */
    int maxBoundPosition = -1;
    /**
     * Set true when any entrance animation ends, or when the tile at maxBoundPosition finishes
     * loading. Once true, no entrance or scale-in animation starts again, because nothing in this
     * class resets it.
     */
    public boolean animationsDone = false;
    private int avatarSize;
    /**
     * One third of the screen width in pixels, for example 360 on a 1080-pixel-wide screen. It is
     * both the tile's side and the Picasso resize target.
     */
    private final int photoSize;

    // If staggered is enabled, we'll animate views with a delay, one after the other
    private boolean staggerEnabled = true;

    public PostListAdapter(Activity activity, String viewType, OnItemLongClickListener longClickListener) {
        this.activity = activity;
        this.items = new ArrayList<>();
        this.itemsById = new TreeMap<>();
        this.viewType = viewType;
        this.longClickListener = longClickListener;
        photoSize = Utils.getScreenWidth(activity) / 3;
        // Avatar side in pixels, read from the comment_avatar_size dimension and used by every
        // avatar load.
        avatarSize = activity.getResources().getDimensionPixelSize(
                R.dimen.comment_avatar_size);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {

        RecyclerView.ViewHolder holder = null;

        // Branches on the adapter-wide code. FE, FI and any unknown code all inflate item_profile
        // with a ProfileViewHolder.
        switch (this.viewType) {
            case likesViewType:
                View itemView = LayoutInflater.from(activity).inflate(R.layout.item_like, viewGroup, false);
                holder = new LikesViewHolder(itemView);
                break;
            // The comment code reuses ProfileViewHolder, so item_comment must contain the
            // ivUserAvatar, userName, text and time ids that its binder requires.
            case commentViewType:
                itemView = LayoutInflater.from(activity).inflate(R.layout.item_comment, viewGroup, false);
                holder = new ProfileViewHolder(itemView);
                break;
            case photoViewType:
                itemView = LayoutInflater.from(activity).inflate(R.layout.item_photo, viewGroup, false);
                // Inflating with the parent lets RecyclerView's layout manager supply these
                // params. The cast therefore holds only when the list uses a
                // StaggeredGridLayoutManager; otherwise it throws ClassCastException.
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
                layoutParams.height = photoSize;
                layoutParams.width = photoSize;
                // Not full span, so each tile fills one column as a photoSize square.
                layoutParams.setFullSpan(false);
                itemView.setLayoutParams(layoutParams);
                holder = new PhotoViewHolder(itemView);
                break;
            case followingViewType:
                itemView = LayoutInflater.from(activity).inflate(R.layout.item_profile, viewGroup, false);
                holder = new ProfileViewHolder(itemView);
                break;
            case followersViewType:
                itemView = LayoutInflater.from(activity).inflate(R.layout.item_profile, viewGroup, false);
                holder = new ProfileViewHolder(itemView);
                break;
            default:
                itemView = LayoutInflater.from(activity).inflate(R.layout.item_profile, viewGroup, false);
                holder = new ProfileViewHolder(itemView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        View view = holder.itemView;
        // Only positions past lastAnimatedPosition animate, so scrolling back to a row already
        // shown does not replay its animation. Example: binding position 5 for the first time
        // waits 5 × 20 = 100 ms, then slides the row up 100 px and fades it in over 300 ms.
        if (!animationsDone && position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            view.setTranslationY(100);
            view.setAlpha(0.f);
            view.animate().translationY(0).alpha(1.f)
                    .setStartDelay(staggerEnabled ? (position * 20) : 0)
                    .setInterpolator(new DecelerateInterpolator(2.f))
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
                        // The first entrance animation to finish stops all later ones, including
                        // those for positions not yet bound.
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            animationsDone = true;
                        }
                    })
                    .start();
        }

        switch (viewType) {
            case photoViewType:

                // The cast matches onCreateViewHolder, which makes a PhotoViewHolder for this same
                // code.
                final PhotoViewHolder bindPhotoHolder = (PhotoViewHolder) holder;
                String url = "http://api.app.example/o/" + this.items.get(position).content + ".jpg";
                // The URL is a fixed server prefix plus the item's content plus .jpg. resize with
                // centerCrop fills the square tile without distortion.
                Picasso.with(activity)
                        .load(url)
                        .resize(photoSize, photoSize)
                        .centerCrop()
                        .into(bindPhotoHolder.ivPhoto, new Callback() {
                            @Override
                            public void onSuccess() {
                                // Scale the photo in once loaded, delayed by its position
                                if (!animationsDone) {
                                    // Reaching the tile at maxBoundPosition marks animations done,
                                    // but this tile still scales in below. Loads that finish later
                                    // skip the scale-in.
                                    if (maxBoundPosition == bindPhotoHolder.getLayoutPosition())
                                        animationsDone = true;
                                    // getLayoutPosition is read when the load completes. Example:
                                    // a tile at position 4 waits 600 + 4 × 30 = 720 ms, then
                                    // scales from 0 to 1 over 200 ms.
                                    long delay = 600 + ((bindPhotoHolder.getLayoutPosition()) * 30);
                                    bindPhotoHolder.flRoot.setScaleY(0f);
                                    bindPhotoHolder.flRoot.setScaleX(0f);
                                    bindPhotoHolder.flRoot.animate().scaleY(1f).scaleX(1f).setDuration(200).setInterpolator(interpolator).setStartDelay(delay).start();
                                }
                            }

                            @Override
                            public void onError() {
                                // A failed load shows the ic_emptyview drawable in place of the
                                // photo.
                                bindPhotoHolder.ivPhoto.setImageResource(R.drawable.ic_emptyview);
                            }
                        });

                // Stored on the holder so that its click handler can open this photo and its
                // long-click handler can report this post.
                bindPhotoHolder.photoId = this.items.get(position).content;
                bindPhotoHolder.postId = this.items.get(position).postId;

                // Tracks the furthest photo bound so far, which the load callback above compares
                // against.
                if (maxBoundPosition < position) {
                    maxBoundPosition = position;
                }

                break;
            case likesViewType:

                final LikesViewHolder bindLikeHolder = (LikesViewHolder) holder;
                bindLikeHolder.userName.setText(this.items.get(position).authorName);
                bindLikeHolder.date.setText(Utils.formatMessageTime(this.items.get(position).time));
                // The base ViewHolder's click opens the profile for this id.
                bindLikeHolder.userId = this.items.get(position).authorId;

                // The avatar step is the same for likes, comment, follower and following rows. A
                // null or empty authorAvatarId shows ic_emptyview; any other id is loaded from the
                // fixed prefix, cropped to avatarSize and made round by CircleTransformation.
                String photoLink = "";
                if (this.items.get(position).authorAvatarId != null && !this.items.get(position).authorAvatarId.isEmpty())
                    photoLink = this.items.get(position).authorAvatarId;

                if (!photoLink.isEmpty()) {
                    String urllike = "http://api.app.example/o/" + photoLink + ".jpg";
                    Picasso.with(activity)
                            .load(urllike)
                            .centerCrop()
                            .resize(avatarSize, avatarSize)
                            .transform(new CircleTransformation())
                            .into(bindLikeHolder.ivUserAvatar, null);
                } else {
                    bindLikeHolder.ivUserAvatar.setImageResource(R.drawable.ic_emptyview);
                }
                break;

            case commentViewType:
                final ProfileViewHolder bindCommentHolder = (ProfileViewHolder) holder;
                bindCommentHolder.name.setText(this.items.get(position).authorName);
                // In comment rows the second text line shows content, while feed rows show
                // authorAlias.
                bindCommentHolder.alias.setText(this.items.get(position).content);
                bindCommentHolder.userId = this.items.get(position).authorId;
                bindCommentHolder.time.setText(Utils.formatMessageTime(this.items.get(position).time));

                photoLink = "";
                if (this.items.get(position).authorAvatarId != null && !this.items.get(position).authorAvatarId.isEmpty())
                    photoLink = this.items.get(position).authorAvatarId;

                if (!photoLink.isEmpty()) {
                    String urlprofile = "http://api.app.example/o/" + photoLink + ".jpg";
                    Picasso.with(activity)
                            .load(urlprofile)
                            .centerCrop()
                            .resize(avatarSize, avatarSize)
                            .transform(new CircleTransformation())
                            .into(bindCommentHolder.ivUserAvatar, null);
                } else {
                    bindCommentHolder.ivUserAvatar.setImageResource(R.drawable.ic_emptyview);
                }

                break;

            // Follower and following rows bind the same way: name, authorAlias, authorId,
            // formatted time and avatar.
            case followersViewType:
                final ProfileViewHolder bindFollowerHolder = (ProfileViewHolder) holder;
                bindFollowerHolder.name.setText(this.items.get(position).authorName);
                bindFollowerHolder.alias.setText(this.items.get(position).authorAlias);
                bindFollowerHolder.userId = this.items.get(position).authorId;
                bindFollowerHolder.time.setText(Utils.formatMessageTime(this.items.get(position).time));

                photoLink = "";
                if (this.items.get(position).authorAvatarId != null && !this.items.get(position).authorAvatarId.isEmpty())
                    photoLink = this.items.get(position).authorAvatarId;

                if (!photoLink.isEmpty()) {
                    String urlprofile = "http://api.app.example/o/" + photoLink + ".jpg";
                    Picasso.with(activity)
                            .load(urlprofile)
                            .centerCrop()
                            .resize(avatarSize, avatarSize)
                            .transform(new CircleTransformation())
                            .into(bindFollowerHolder.ivUserAvatar, null);
                } else {
                    bindFollowerHolder.ivUserAvatar.setImageResource(R.drawable.ic_emptyview);
                }

                break;

            case followingViewType:
                final ProfileViewHolder bindFollowingHolder = (ProfileViewHolder) holder;
                bindFollowingHolder.name.setText(this.items.get(position).authorName);
                bindFollowingHolder.alias.setText(this.items.get(position).authorAlias);
                bindFollowingHolder.userId = this.items.get(position).authorId;
                bindFollowingHolder.time.setText(Utils.formatMessageTime(this.items.get(position).time));

                photoLink = "";
                if (this.items.get(position).authorAvatarId != null && !this.items.get(position).authorAvatarId.isEmpty())
                    photoLink = this.items.get(position).authorAvatarId;

                if (!photoLink.isEmpty()) {
                    String urlprofile = "http://api.app.example/o/" + photoLink + ".jpg";
                    Picasso.with(activity)
                            .load(urlprofile)
                            .centerCrop()
                            .resize(avatarSize, avatarSize)
                            .transform(new CircleTransformation())
                            .into(bindFollowingHolder.ivUserAvatar, null);
                } else {
                    bindFollowingHolder.ivUserAvatar.setImageResource(R.drawable.ic_emptyview);
                }

                break;
            // Codes outside the five get no binding, so those rows keep the item_profile content
            // as inflated.
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * position must lie from 0 to items.size(), or ArrayList.add throws after the itemsById entry
     * is already made. notifyItemInserted lets the RecyclerView insert just this row and shift the
     * positions after it.
     */
    public void addItem(int position, PostItem postItem) {
        itemsById.put(postItem.postId, postItem);
        items.add(position, postItem);
        notifyItemInserted(position);
    }

    /**
     * Base holder whose whole-row click opens the profile for userId. userId stays 0 until a bind
     * sets it.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected long userId;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            ProfileActivity.startProfile(new int[]{0, 0}, userId, activity);
        }
    }

    public class LikesViewHolder extends ViewHolder {

        @Bind(R.id.ivUserAvatar)
        ImageView ivUserAvatar;
        @Bind(R.id.userName)
        TextView userName;
        @Bind(R.id.date)
        TextView date;

        public LikesViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Used for comment, follower, following and unknown codes. Its binder fills name from the
     * userName id and alias from the text id.
     */
    public class ProfileViewHolder extends ViewHolder {

        @Bind(R.id.ivUserAvatar)
        ImageView ivUserAvatar;
        @Bind(R.id.userName)
        TextView name;
        @Bind(R.id.text)
        TextView alias;
        @Bind(R.id.time)
        TextView time;

        public ProfileViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Photo tile holder. A tap opens DetailActivity for photoId instead of a profile, and a long
     * press reports postId to longClickListener.
     */
    public class PhotoViewHolder extends ViewHolder implements View.OnLongClickListener {

        @Bind(R.id.flRoot)
        FrameLayout flRoot;
        @Bind(R.id.ivPhoto)
        ImageView ivPhoto;
        String photoId;
        long postId;

        public PhotoViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // Only the long-click listener is set here, because the base constructor already
            // routes plain clicks to onClick.
            v.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Requires the adapter's activity to be a BaseActivity, or this cast throws. The
            // tapped view is passed along with photoId.
            DetailActivity.startDetail((BaseActivity) activity, v, photoId);
        }

        @Override
        public boolean onLongClick(View v) {
            longClickListener.onItemLongClick(postId);
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }


}
