/*
 * Shows a list of invites in a RecyclerView, one row per entry in the public invites list. The
 * constructor leaves that list empty, so callers fill it and notify the adapter. onBindViewHolder
 * renders each row in one of two ways chosen by listType: one builds its text from the you_invite
 * string and the my_invite_status labels, the other from someone_invites and other_invite_status.
 * Each holder keeps the ids of the invite it last showed, and its button handlers pass those ids
 * to the listener. The animation fields are shared by every bind, so the slide-in runs only on
 * first appearances until any one animation finishes.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Huho.R;
import com.fenraria.huho.presentation.models.Invite;
import com.fenraria.huho.presentation.view.fragment.invites.invitelist.InvitesListFragment.InviteListType;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * getItemCount reads invites directly, so after any change to the list callers must call one of
 * RecyclerView's notify methods, or the view and the list fall out of step.
 */
public class InvitesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts at -1 so that position 0 counts as new on its first bind. A position at or below this
     * value is not animated again when it scrolls back into view.
     */
    private int maxAnimatedPosition = -1;
    /**
     * Public, so code outside the adapter can read or reset it. Once true, no later bind animates,
     * whatever its position.
     */
    public boolean animationsDone = false;
    /**
     * When true, each row's start delay grows by 20 ms per adapter position, so rows appear one
     * after another.
     */
    private boolean staggerEnabled = true;
    private Context context;
    public final List<Invite> invites;
    private final InviteListType listType;
    /**
     * Package-private because ViewHolder click handlers call it through their adapter reference.
     */
    OnInviteItemClickListener listener;
    /**
     * Both formats are built once with the device locale and reused on every bind.
     * SimpleDateFormat also applies the device's default time zone.
     */
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat timeFormat;

    public InvitesAdapter(Context context, InviteListType listType,
                          OnInviteItemClickListener listener) {
        this.context = context;
        this.invites = new ArrayList<>();
        this.listType = listType;
        this.listener = listener;
        this.dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
        this.timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent gives the row the parent's layout params, and false leaves attaching
        // to RecyclerView, which attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_invite, parent, false);
        // The holder gets the adapter so its click handlers can reach the listener.
        return new ViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final View view = holder.itemView;

        // slide and fade in each item the first time it is shown, until the first animation ends
        if (!animationsDone && position > maxAnimatedPosition) {
            // Raising the mark before the animation starts stops a second bind of the same
            // position from starting it again.
            maxAnimatedPosition = position;

            // The row starts 100 pixels below its place and fully transparent, then moves up and
            // fades in.
            view.setTranslationY(100);
            view.setAlpha(0.f);

            // Example: position 4 waits 4 × 20 = 80 ms, then animates for 300 ms. A decelerate
            // factor of 2 slows the end of the motion more sharply than the default.
            view.animate()
                    .translationY(0).alpha(1.f)
                    .setStartDelay(staggerEnabled ? position * 20 : 0)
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

        // This cast works because onCreateViewHolder creates only this adapter's ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;

        String recipient = "";
        // A recycled row may still carry the orange background of the pending invite it showed.
        viewHolder.linearLayout.setBackgroundResource(0);

        if (listType == InviteListType.II) {
            // The ids are copied on every bind because holders are recycled, so a click sends the
            // ids of the invite the row shows now, not one from an earlier bind.
            viewHolder.otherId = invites.get(position).otherId;
            viewHolder.groupId = invites.get(position).groupId;
            viewHolder.inviteId = invites.get(position).inviteId;
            viewHolder.statusCode = invites.get(position).status;

            // Builds the picture address from otherPictureId. Picasso loads it in the background
            // and replaces any earlier request for the same ImageView.
            Picasso.with(context)
                    .load("http://api.invites.example/o/" + invites.get(position).otherPictureId + ".jpg")
                    .into(viewHolder.imageView, null);

            String activityName = "";
            // Each one-letter code sets both the label and the icon. Any unknown code falls back
            // to the same pair as "K", but a null code throws, because a String switch calls
            // hashCode.
            switch (invites.get(position).activityType) {
                case "K":
                    activityName = context.getString(R.string.killtime);
                    viewHolder.activity.setImageResource(R.mipmap.ic_timekill);
                    break;

                case "W":
                    activityName = context.getString(R.string.walk);
                    viewHolder.activity.setImageResource(R.mipmap.ic_walk);
                    break;

                case "C":
                    activityName = context.getString(R.string.cafe);
                    viewHolder.activity.setImageResource(R.mipmap.ic_cafe);
                    break;

                case "T":
                    activityName = context.getString(R.string.cinema);
                    viewHolder.activity.setImageResource(R.mipmap.ic_cinema);
                    break;

                case "S":
                    activityName = context.getString(R.string.sports);
                    viewHolder.activity.setImageResource(R.mipmap.ic_sports);
                    break;

                case "R":
                    activityName = context.getString(R.string.travel);
                    viewHolder.activity.setImageResource(R.mipmap.ic_travel);
                    break;

                case "D":
                    activityName = context.getString(R.string.dine);
                    viewHolder.activity.setImageResource(R.mipmap.ic_dine);
                    break;

                case "B":
                    activityName = context.getString(R.string.drink);
                    viewHolder.activity.setImageResource(R.mipmap.ic_drink);
                    break;

                case "M":
                    activityName = context.getString(R.string.shop);
                    viewHolder.activity.setImageResource(R.mipmap.ic_shop);
                    break;

                case "E":
                    activityName = context.getString(R.string.event);
                    viewHolder.activity.setImageResource(R.mipmap.ic_event);
                    break;

                default:
                    activityName = context.getString(R.string.killtime);
                    viewHolder.activity.setImageResource(R.mipmap.ic_timekill);
                    break;
            }

            // no single invitee: the invite goes to a group
            if (invites.get(position).username == null) {

                // No default branch: an unknown audience leaves recipient empty and sets no group
                // image. A null audience throws, as with any String switch.
                switch (invites.get(position).audience) {
                    case "M":
                        viewHolder.imageView.setImageResource(R.drawable.men_group);
                        recipient = context.getString(R.string.men);
                        break;

                    case "F":
                        viewHolder.imageView.setImageResource(R.drawable.women_group);
                        recipient = context.getString(R.string.women);
                        break;

                    case "A":
                        viewHolder.imageView.setImageResource(R.drawable.everyone_group);
                        recipient = context.getString(R.string.everyone);
                        break;

                    case "E":
                        viewHolder.imageView.setImageResource(R.drawable.everyone_group);
                        recipient = context.getString(R.string.followers);
                        break;

                    case "I":
                        viewHolder.imageView.setImageResource(R.drawable.everyone_group);
                        recipient = context.getString(R.string.following);
                        break;
                }
            } else {
                // Example: otherName "A" and username "b" give "A(@b)", with no space before the
                // bracket.
                recipient = invites.get(position).otherName + "(@" + invites.get(position).username + ")";
            }

            // invite time is stored in seconds
            long time = invites.get(position).time * 1000L;
            // Read once per bind. An invite counts as not yet expired only while this is strictly
            // less than its time in milliseconds.
            long currentTime = System.currentTimeMillis();
            // The long is boxed to a Long, and DateFormat.format accepts any Number as
            // milliseconds since the epoch.
            String expireDate = dateFormat.format(time);
            String expireTime = timeFormat.format(time);

            // The four arguments fill the string's placeholders in this order: recipient, activity
            // name, date, time.
            viewHolder.title.setText(context.getString(R.string.you_invite,
                    recipient, activityName, expireDate, expireTime));

            // Status codes index this array directly, and index 6 holds the expired label. The
            // array therefore needs at least seven entries, or status[6] throws
            // ArrayIndexOutOfBoundsException.
            String[] status =
                    context.getResources().getStringArray(R.array.my_invite_status);

            // Only codes 1 to 5 are handled. Any other code leaves the buttons and the status text
            // as the previous bind of this holder set them.
            switch (invites.get(position).status) {
                // Codes 1 and 2 show only the accept-list button. The orange highlight and the
                // status label show only before expiry. Example: time 1000 s becomes 1,000,000 ms,
                // so the highlight stays while currentTime is below that.
                case 1:
                    viewHolder.btnAcceptList.setVisibility(View.VISIBLE);
                    viewHolder.accept.setVisibility(View.GONE);
                    viewHolder.btnMore.setVisibility(View.GONE);
                    if (currentTime < time) {
                        viewHolder.inviteStatus.setText(status[1]);
                        viewHolder.linearLayout.setBackgroundResource(android.R.color.holo_orange_light);
                    } else {
                        viewHolder.inviteStatus.setText(status[6]);
                    }

                    break;

                case 2:
                    viewHolder.btnAcceptList.setVisibility(View.VISIBLE);
                    viewHolder.accept.setVisibility(View.GONE);
                    viewHolder.btnMore.setVisibility(View.GONE);
                    if (currentTime < time) {
                        viewHolder.inviteStatus.setText(status[2]);
                        viewHolder.linearLayout.setBackgroundResource(android.R.color.holo_orange_light);
                    } else {
                        viewHolder.inviteStatus.setText(status[6]);
                    }

                    break;

                // Codes 3 and 4 show only the more button, with no highlight. After expiry the
                // label becomes the expired text.
                case 3:
                    viewHolder.btnAcceptList.setVisibility(View.GONE);
                    viewHolder.accept.setVisibility(View.GONE);
                    viewHolder.btnMore.setVisibility(View.VISIBLE);
                    if (currentTime < time) {
                        viewHolder.inviteStatus.setText(status[3]);
                    } else {
                        viewHolder.inviteStatus.setText(status[6]);
                    }
                    break;

                case 4:
                    viewHolder.btnAcceptList.setVisibility(View.GONE);
                    viewHolder.accept.setVisibility(View.GONE);
                    viewHolder.btnMore.setVisibility(View.VISIBLE);
                    if (currentTime < time) {
                        viewHolder.inviteStatus.setText(status[4]);
                    } else {
                        viewHolder.inviteStatus.setText(status[6]);
                    }
                    break;

                // Code 5 ignores the time and always shows its own label.
                case 5:
                    viewHolder.btnAcceptList.setVisibility(View.GONE);
                    viewHolder.accept.setVisibility(View.GONE);
                    viewHolder.btnMore.setVisibility(View.VISIBLE);
                    viewHolder.inviteStatus.setText(status[5]);
                    break;
            }

        } else {
            // This branch has no null check on username, so the audience lookup and the group
            // images are not used here.
            viewHolder.otherId = invites.get(position).otherId;
            viewHolder.groupId = invites.get(position).groupId;
            viewHolder.inviteId = invites.get(position).inviteId;
            viewHolder.statusCode = invites.get(position).status;

            Picasso.with(context)
                    .load("http://api.invites.example/o/" + invites.get(position).otherPictureId + ".jpg")
                    .into(viewHolder.imageView, null);

            String activityName = "";
            switch (invites.get(position).activityType) {
                case "K":
                    activityName = context.getString(R.string.killtime);
                    viewHolder.activity.setImageResource(R.mipmap.ic_timekill);
                    break;

                case "W":
                    activityName = context.getString(R.string.walk);
                    viewHolder.activity.setImageResource(R.mipmap.ic_walk);
                    break;

                case "C":
                    activityName = context.getString(R.string.cafe);
                    viewHolder.activity.setImageResource(R.mipmap.ic_cafe);
                    break;

                case "T":
                    activityName = context.getString(R.string.cinema);
                    viewHolder.activity.setImageResource(R.mipmap.ic_cinema);
                    break;

                case "S":
                    activityName = context.getString(R.string.sports);
                    viewHolder.activity.setImageResource(R.mipmap.ic_sports);
                    break;

                case "R":
                    activityName = context.getString(R.string.travel);
                    viewHolder.activity.setImageResource(R.mipmap.ic_travel);
                    break;

                case "D":
                    activityName = context.getString(R.string.dine);
                    viewHolder.activity.setImageResource(R.mipmap.ic_dine);
                    break;

                case "B":
                    activityName = context.getString(R.string.drink);
                    viewHolder.activity.setImageResource(R.mipmap.ic_drink);
                    break;

                case "M":
                    activityName = context.getString(R.string.shop);
                    viewHolder.activity.setImageResource(R.mipmap.ic_shop);
                    break;

                case "E":
                    activityName = context.getString(R.string.event);
                    viewHolder.activity.setImageResource(R.mipmap.ic_event);
                    break;

                default:
                    activityName = context.getString(R.string.killtime);
                    viewHolder.activity.setImageResource(R.mipmap.ic_timekill);
                    break;
            }

            // invite time is stored in seconds
            long time = invites.get(position).time * 1000L;
            long currentTime = System.currentTimeMillis();
            String expireDate = dateFormat.format(time);
            String expireTime = timeFormat.format(time);

            // The five arguments fill someone_invites in this order: other name, username,
            // activity name, date, time.
            viewHolder.title.setText(context.getString(R.string.someone_invites,
                    invites.get(position).otherName, invites.get(position).username,
                    activityName, expireDate, expireTime));

            // The same index rule holds for this array: codes map to indices 1 to 5, and 6 is the
            // expired label.
            String[] status =
                    context.getResources().getStringArray(R.array.other_invite_status);

            switch (invites.get(position).status) {
                // Only code 1 before expiry shows the accept button and the orange highlight.
                // After expiry it shows the expired label with the button hidden.
                case 1:
                    if (currentTime < time) {
                        viewHolder.accept.setVisibility(View.VISIBLE);
                        viewHolder.inviteStatus.setText(status[1]);
                        viewHolder.linearLayout.setBackgroundResource(android.R.color.holo_orange_light);
                    } else {
                        viewHolder.accept.setVisibility(View.GONE);
                        viewHolder.inviteStatus.setText(status[6]);
                    }
                    break;

                // Code 2 hides accept but keeps the highlight until expiry.
                case 2:
                    viewHolder.accept.setVisibility(View.GONE);
                    if (currentTime < time) {
                        viewHolder.inviteStatus.setText(status[2]);
                        viewHolder.linearLayout.setBackgroundResource(android.R.color.holo_orange_light);
                    } else {
                        viewHolder.inviteStatus.setText(status[6]);
                    }

                    break;

                // Codes 3 to 5 ignore the time and show their label with accept hidden.
                case 3:
                    viewHolder.accept.setVisibility(View.GONE);
                    viewHolder.inviteStatus.setText(status[3]);
                    break;

                case 4:
                    viewHolder.accept.setVisibility(View.GONE);
                    viewHolder.inviteStatus.setText(status[4]);
                    break;

                case 5:
                    viewHolder.accept.setVisibility(View.GONE);
                    viewHolder.inviteStatus.setText(status[5]);
                    break;
            }
        }
    }

    @Override
    public final int getItemCount() {
        return invites.size();
    }

    /**
     * The adapter calls this interface for the row buttons. The first three methods get ids stored
     * at bind time, and onMore gets the clicked view and the adapter position read when the click
     * happens.
     */
    public interface OnInviteItemClickListener {
        void onAcceptList(long groupId);

        void onAccept(long otherId, long groupId);

        void onDecline(long otherId, long groupId, long inviteId);

        void onMore(View view, int position);
    }

    /**
     * Static, so it keeps no implicit outer reference. It reaches the listener through the adapter
     * passed to its constructor.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivPlaceCenter)        ImageView imageView;
        @Bind(R.id.title)                TextView title;
        @Bind(R.id.btnAccept)            ImageButton accept;
        @Bind(R.id.btnAcceptList)        ImageButton btnAcceptList;
        @Bind(R.id.btnMore)              ImageButton btnMore;
        @Bind(R.id.ivActivity)           ImageView activity;
        @Bind(R.id.inviteStatus)         TextView inviteStatus;
        @Bind(R.id.content)              LinearLayout linearLayout;

        final InvitesAdapter adapter;

        /**
         * These ids are set in onBindViewHolder and read by the click handlers, so a click before
         * the first bind would send zeros.
         */
        long otherId;
        long groupId;
        long inviteId;
        int statusCode;

        public ViewHolder(InvitesAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            // ButterKnife fills the @Bind fields and wires the @OnClick methods. It needs
            // itemView, which exists only after super runs. The layout must contain every bound
            // id, including btnDecline, which has a click handler but no field.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sends the other user's id and the group id last bound to this holder.
         */
        @OnClick(R.id.btnAccept)
        final void onAcceptClick() {
            adapter.listener.onAccept(otherId, groupId);
        }

        @OnClick(R.id.btnAcceptList)
        final void onAcceptListClick() {
            // Sends only the group id, with no other-user or invite id.
            adapter.listener.onAcceptList(groupId);
        }

        /**
         * Sends the other user's id, the group id and the invite id last bound to this holder.
         */
        @OnClick(R.id.btnDecline)
        final void onDeclineClick() {
            adapter.listener.onDecline(otherId, groupId, inviteId);
        }

        @OnClick(R.id.btnMore)
        final void onMoreClick(View view) {
            // A row whose removal is still being laid out has no position any more.
            if (getAdapterPosition() != RecyclerView.NO_POSITION)
                adapter.listener.onMore(view, getAdapterPosition());
        }
    }
}
