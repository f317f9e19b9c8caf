/*
 * Feeds a RecyclerView with a chat's messages as speech bubbles and supplies sticky day headers
 * for them. getItemViewType picks one of four layouts from two facts: whether the current user
 * sent the message, and whether the next message has the same sender. onCreateViewHolder inflates
 * that layout, and onBindViewHolder fills text, time, picture, status icon or avatar for the same
 * type. Rows and headers both read the public messages list by position. The list starts empty and
 * nothing here adds to it, so rows appear only once the owner fills it and notifies the adapter.
 * Holders keep the adapter to reach its context and click listener.
 */
package com.fenraria.huho.presentation.view.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Huho.R;
import com.fenraria.huho.presentation.Utils;
import com.fenraria.huho.presentation.models.Chat;
import com.fenraria.huho.presentation.models.Message;
import com.fenraria.huho.presentation.view.activity.base.BaseActivity;
import com.fenraria.huho.presentation.view.activity.chat.DetailActivity;
import com.fenraria.huho.presentation.view.activity.profile.ProfileActivity;
import com.fenraria.huho.presentation.view.custom.transformation.RoundedTransformation;
import com.fenraria.huho.presentation.view.fragment.chat.chatfragment.OnMessageClickListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter {
    Context context;
    /**
     * Row source for every position-based method; its index is the adapter position, so it must
     * stay in display order.
     */
    public final List<Message> messages;
    public final TreeMap<Long, Message> messageMap;
    /**
     * Receives the pressed message when a SelfViewHolder row is long-clicked.
     */
    OnMessageClickListener clickListener;

    private Chat chat;
    /**
     * Compared with each message's senderId to split own rows (types 0 and 1) from other senders'
     * rows (types 2 and 3).
     */
    private long currentUserId;


    /**
     * Pixel size read from chat_avatar_size in the constructor, used as both width and height when
     * sender avatars are resized.
     */
    private int avatarSize;


    public ChatAdapter(Context context, OnMessageClickListener clickListener, Chat chat, long currentUserId) {
        this.context = context;
        this.messages = new ArrayList<>();
        this.messageMap = new TreeMap<>();
        this.chat = chat;
        this.currentUserId = currentUserId;
        this.clickListener = clickListener;

        avatarSize = context.getResources().getDimensionPixelSize(R.dimen.chat_avatar_size);


    }

    private int lastPosition = -1;

    public boolean multiSelect = false;

    public boolean autoScroll = true;

    // View types: 0/1 own messages (followed by same sender / last of a run), 2/3 messages of others
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new SelfViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_bubble_right_inner, parent, false));
            case 1:
                return new SelfViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_bubble_right, parent, false));
            case 2:
                // OtherViewHolder binds ivUserAvatar as a required view, so the inner left layout
                // must contain that id too, even though an avatar is loaded only for type 3.
                return new OtherViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_bubble_left_inner, parent, false));
            case 3:
                return new OtherViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_bubble_left, parent, false));
            default:
                return new OtherViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_bubble_right, parent, false));

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Types 2 and 3 were created as OtherViewHolder in onCreateViewHolder, so this cast
        // matches that choice; the type is recomputed from the current list.
        if (getItemViewType(position) == 2
                | getItemViewType(position) == 3) {
            OtherViewHolder otherHolder = ((OtherViewHolder) holder);


            otherHolder.text.setText(messages.get(position).text);

            // time is passed to Utils.formatMessageTime as stored, while getHeaderId treats the
            // same field as seconds.
            otherHolder.time.setText(Utils.formatMessageTime(messages.get(position).time));
            // The avatar click opens this id. It is the same senderId field that getItemViewType
            // compares with currentUserId.
            otherHolder.userId = messages.get(position).senderId;

            if (messages.get(position).text.equalsIgnoreCase("{img}")) {
                otherHolder.text.setVisibility(View.GONE);
                otherHolder.imageView.setVisibility(View.VISIBLE);
                Uri uri = Uri.parse("image://" + chat.chatId + File.separator + messages.get(position).messageId);

                // Kept so that a click on the picture opens DetailActivity with the same uri the
                // row loaded.
                otherHolder.imageUri = uri;

                // fit sizes the request to the ImageView and centerCrop fills it; unlike own
                // messages, no error drawable is set here.
                RequestCreator creator = Picasso.with(context).load(uri).fit();
                creator.noFade();
                creator.centerCrop()
                        .into(otherHolder.imageView, null);
            } else {

                // Both visibilities are reset on every bind because holders are recycled; a row
                // reused from a picture message would otherwise keep its text hidden.
                otherHolder.text.setVisibility(View.VISIBLE);
                otherHolder.imageView.setVisibility(View.GONE);
            }

            // Only the last row of a run (type 3) loads an avatar; inner rows leave their avatar
            // view untouched.
            if (getItemViewType(position) == 3) {
                // A null or empty senderAvatar shows ic_emptyview. Otherwise the avatar id goes
                // into the jpg url, and the image is cropped to an avatarSize square and rounded
                // by RoundedTransformation.
                if (messages.get(position).senderAvatar != null) {
                    if (!messages.get(position).senderAvatar.isEmpty()) {
                        Picasso.with(context).load("http://api.messenger.example/o/" + messages.get(position).senderAvatar + ".jpg").centerCrop()
                                .resize(avatarSize, avatarSize).transform(new RoundedTransformation())
                                .into(otherHolder.avatar, null);
                    } else {

                        otherHolder.avatar.setImageResource(R.drawable.ic_emptyview);

                    }
                } else {

                    otherHolder.avatar.setImageResource(R.drawable.ic_emptyview);
                }
            }
        } else {
            // Types 0 and 1 were created as SelfViewHolder, so this cast holds for every row
            // outside the other-sender branch.
            SelfViewHolder selfHolder = ((SelfViewHolder) holder);

            selfHolder.text.setText(messages.get(position).text);

            selfHolder.time.setText(Utils.formatMessageTime(messages.get(position).time));

            // Status icon by status: 0 is sending, 2 is sent, 1 is aborted, and any other
            // value is delivered.
            if (messages.get(position).status == 0) {
                selfHolder.status.setImageResource(R.drawable.ic_sending);
            } else if (messages.get(position).status == 2) {
                selfHolder.status.setImageResource(R.drawable.ic_sent);
            } else if (messages.get(position).status == 1) {
                selfHolder.status.setImageResource(R.drawable.ic_abort);
            } else {
                selfHolder.status.setImageResource(R.drawable.ic_delivered);
            }


            // Same picture marker and uri as other senders' rows, but this load adds an error
            // drawable.
            if (messages.get(position).text.equalsIgnoreCase("{img}")) {
                selfHolder.text.setVisibility(View.GONE);
                selfHolder.imageView.setVisibility(View.VISIBLE);
                Uri uri = Uri.parse("image://" + chat.chatId + File.separator + messages.get(position).messageId);

                selfHolder.imageUri = uri;


                RequestCreator creator = Picasso.with(context).load(uri);
                // The error drawable is attached before the request is built, so a failed load
                // shows it.
                Drawable errorDrawable = context.getResources().getDrawable(R.drawable.ic_close_gray);
                // error image setup
                creator.error(errorDrawable);
                // fit, noFade and centerCrop are chained onto the request that already carries the
                // error drawable, so one load gets all of them.
                RequestCreator imageCreator = creator.fit();
                imageCreator.noFade();
                imageCreator.centerCrop()
                        .into(selfHolder.imageView, null);
            } else {

                selfHolder.text.setVisibility(View.VISIBLE);
                selfHolder.imageView.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Own message if senderId equals currentUserId. The inner variant applies only when a next
        // message exists, is non-null and has the same senderId. For senders A, A, B the rows are
        // inner, last, last.
        if (messages.get(position).senderId == currentUserId) {
            // The bounds check runs first, so the last message never reads past the list and
            // always gets the last-of-run type.
            if ((position + 1 < messages.size()) && messages.get(position + 1) != null && messages.get(position + 1).senderId == messages.get(position).senderId) {
                return 0;
            } else {
                return 1;
            }
        } else {
            if ((position + 1 < messages.size()) && messages.get(position + 1) != null && messages.get(position + 1).senderId == messages.get(position).senderId) {
                return 2;
            } else {
                return 3;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts messages only; the sticky headers add no rows to this count.
        return messages.size();

    }

    /**
     * A position outside the list throws IndexOutOfBoundsException, as List.get does.
     */
    public Message getMessage(int position) {
        return messages.get(position);
    }

    @Override
    public long getHeaderId(int position) {
        // Timestamps are seconds; the 1000L multiplier keeps the milliseconds in long. The id is
        // the calendar day in the default time zone (year, month and day of the month), so the
        // same day of another month or year gets its own header.
        Date date = new Date(messages.get(position).time * 1000L);
        // Month (0 to 11) times 100 plus day (1 to 31) stays below 10000, so the year term never
        // overlaps them; year 120, month 11, day 31 gives 1201131.
        return date.getYear() * 10000L + date.getMonth() * 100 + date.getDate();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // item_date must contain R.id.date, which DateViewHolder binds as a required view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date, parent, false);
        return new DateViewHolder(this, view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {

        DateViewHolder holder = (DateViewHolder) viewholder;

        // Formats the time of the message at the requested position, the same field that
        // getHeaderId turns into a day id.
        holder.date.setText(Utils.formatDate(messages.get(position).time));
    }

    /**
     * DateViewHolder
     */
    public static class DateViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.date)
        TextView date;
        final ChatAdapter adapter;

        public DateViewHolder(ChatAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }
    }

    public static class OtherViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.iv_screenImage)
        ImageView imageView;
        @Bind(R.id.text)
        TextView text;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.ivUserAvatar)
        ImageView avatar;
        /**
         * Set only when a picture row is bound; for text rows the picture view is GONE, so it
         * cannot be clicked.
         */
        Uri imageUri;
        long userId;
        final ChatAdapter adapter;

        public OtherViewHolder(ChatAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
            // The lambda reads imageUri when clicked, so a recycled holder opens the picture it
            // currently shows. adapter.context is cast to BaseActivity, so the adapter must be
            // built with such a context.
            imageView.setOnClickListener(v -> {
                DetailActivity.startDetail((BaseActivity) adapter.context, v, imageUri);
            });
            avatar.setOnClickListener(v -> {
                // Opens the profile of the userId set at the latest bind, passing a new
                // two-element int array.
                ProfileActivity.startProfile(new int[2], userId, adapter.context);
            });
        }
    }

    public static class SelfViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {


        @Bind(R.id.iv_screenImage)
        ImageView imageView;
        @Bind(R.id.text)
        TextView text;

        @Bind(R.id.time)
        TextView time;
        Uri imageUri;
        @Bind(R.id.msg_status)
        ImageView status;
        final ChatAdapter adapter;

        public SelfViewHolder(ChatAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
            imageView.setOnClickListener(v -> {
                DetailActivity.startDetail((BaseActivity) adapter.context, v, imageUri);
            });
            // Long clicks are taken on the whole row, not only on the picture.
            itemView.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            // getAdapterPosition gives the holder's position in the current data, so the listener
            // gets the message this row now shows.
            adapter.clickListener.onMessageClick(adapter.messages.get(getAdapterPosition()));
            // Returning true consumes the long click.
            return true;
        }
    }
}
