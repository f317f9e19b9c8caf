/*
 * Shows chats in a RecyclerView, one row per entry of the public chats list, which the adapter
 * creates empty and only reads. Each row shows the chat name, the last message, its formatted time
 * and a rounded avatar loaded with Picasso; when the current user sent the last message, their own
 * small avatar appears too. Binding also stores the Chat and the other member's ID in the holder,
 * whose listeners use them to open the chat screen or that member's profile.
 */
package com.fenraria.huho.presentation.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Huho.R;
import com.fenraria.huho.presentation.Utils;
import com.fenraria.huho.presentation.models.Chat;
import com.fenraria.huho.presentation.view.activity.chat.ChatActivity;
import com.fenraria.huho.presentation.view.activity.profile.ProfileActivity;
import com.fenraria.huho.presentation.view.custom.transformation.RoundedTransformation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<Chat> chats;
    Context context;
    public boolean hideAvatars = false;
    private int chatAvatarSize;
    private int myAvatarSize;
    /**
     * Compared with each chat's lastMessageUserId and member IDs to tell the current user's side
     * from the other person's.
     */
    private final long currentUserId;
    private final String currentUserImage;
    private int lastAnimatedPosition = -1;
    private boolean animateItems = true;

    public ChatListAdapter(Context context, long currentUserId, String currentUserImage) {
        this.context = context;
        this.chats = new ArrayList<>();
        // Pixel sizes are read once from dimension resources, and Picasso resizes each avatar to a
        // square of this size before rounding it.
        this.chatAvatarSize = context.getResources().getDimensionPixelSize(R.dimen.chatlist_avatar_size);
        this.myAvatarSize = context.getResources().getDimensionPixelSize(R.dimen.chat_myavatar_size);
        this.currentUserId = currentUserId;
        this.currentUserImage = currentUserImage;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).
                inflate(R.layout.item_chat, parent, false);

        return new ViewHolder(this, v);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.chatName.setText(chats.get(position).name);

        // Holders are reused across rows, so every branch sets lastMessage and myAvatar visibility;
        // leaving either unset would show the previous row's values.
        if (currentUserId == chats.get(position).lastMessageUserId) {
            // A last message equal to {img}, in any letter case, is shown as the image label
            // string instead of the raw marker.
            if (chats.get(position).lastMessage.equalsIgnoreCase("{img}"))
                viewHolder.lastMessage.setText(context.getString(R.string.image));
            else {
                viewHolder.lastMessage.setText(chats.get(position).lastMessage);
            }

            viewHolder.myAvatar.setVisibility(View.VISIBLE);
            Picasso.with(context)
                    .load("http://api.example/o/" + currentUserImage + ".jpg")
                    .centerCrop()
                    .resize(myAvatarSize, myAvatarSize)
                    .transform(new RoundedTransformation())
                    .into(viewHolder.myAvatar, null);
        } else {
            viewHolder.myAvatar.setVisibility(View.GONE);
            if (chats.get(position).lastMessage.equalsIgnoreCase("{img}"))
                viewHolder.lastMessage.setText(context.getString(R.string.image));
            else
                viewHolder.lastMessage.setText(chats.get(position).lastMessage);
        }
        viewHolder.time.setText(Utils.formatMessageTime(chats.get(position).lastMessageTime));

        viewHolder.chat = chats.get(position);
        String url = chats.get(position).image;

        // A null or empty image ID shows the empty-view drawable instead of starting a load.
        if (url != null && (!url.equals(""))) {
            Picasso.with(context)
                    .load("http://api.example/o/" + url + ".jpg")
                    .centerCrop()
                    .resize(chatAvatarSize, chatAvatarSize)
                    .transform(new RoundedTransformation())
                    .into(viewHolder.chatAvatar, null);
        } else viewHolder.chatAvatar.setImageResource(R.drawable.ic_emptyview);
        try {
            if (chats.get(position) != null && chats.get(position).members != null) {
                // Members are stored as "<id>|<id>"; pick the one that is not the current user
                String[] memberIds = chats.get(position).members.split("\\|");
                // Example: members "12|34" with currentUserId 12 gives userId 34, and "34|12" also
                // gives 34; anything that does not split into exactly two parts gives 0, which
                // turns off the avatar's profile click.
                viewHolder.userId =
                        memberIds.length != 2 ? 0 :
                                Integer.parseInt(memberIds[0]) != currentUserId ?
                                        Integer.parseInt(memberIds[0]) :
                                        Integer.parseInt(memberIds[1]);
            }
        } catch (Exception e) {
            // A member ID that is not an int makes parseInt throw; the exception is printed, and
            // everything else in the bind has already been set.
            e.printStackTrace();
        }
    }

    @Override
    public final int getItemCount() {
        return chats.size();
    }


    /**
     * Holds one row's views plus the Chat and other member ID that onBindViewHolder sets, and
     * records where the row was touched so a click can start the chat screen from that point.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener, View.OnTouchListener {
        @Bind(R.id.ivUserAvatar)
        ImageView chatAvatar;
        @Bind(R.id.ivMyAvatar)
        ImageView myAvatar;
        @Bind(R.id.userName)
        TextView chatName;
        @Bind(R.id.text)
        TextView lastMessage;
        @Bind(R.id.time)
        TextView time;
        Chat chat;
        long userId = 0;
        final ChatListAdapter adapter;
        /**
         * X of the latest ACTION_DOWN, in the item view's own coordinates.
         */
        private int touchX = 0;

        public ViewHolder(final ChatListAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            itemView.setOnTouchListener(this);
            itemView.setOnClickListener(this);
            // The fields are bound before chatAvatar gets its listener, which needs that view to
            // be non-null.
            ButterKnife.bind(this, itemView);
            chatAvatar.setOnClickListener(view -> {
                // userId 0 means no other member was found, so the tap does nothing.
                if (userId != 0)
                    ProfileActivity.startProfile(new int[]{0, 0}, userId, adapter.context);
                                        });
        }

        @Override
        public void onClick(View v) {
            // The chat is revealed from the last touch point
            int[] revealFrom = new int[2];
            // The Y stays the item's on-screen top, while the X is replaced by the touch offset
            // stored in onTouch.
            v.getLocationOnScreen(revealFrom);
            revealFrom[0] = touchX;
            adapter.context.startActivity(
                    ChatActivity.createIntent(revealFrom, adapter.context, chat, true)
            );
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchX = (int) event.getX();
            }
            // Returning false leaves the event unconsumed, so the click listener still receives
            // the tap.
            return false;
        }
    }

}
