/*
 * Supplies an AdapterView with a list of profiles. Each row shows the name, a last-seen line from
 * Utils.formatLastSeen that also takes gender, and a rounded avatar; tapping a row opens that
 * profile. getView reuses rows through a holder kept in the row's tag, and the holder remembers
 * the shown profile's id for its click listener. The public profiles list starts empty, so rows
 * appear only once the owner fills it.
 */
package com.fenraria.huho.presentation.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Huho.R;
import com.fenraria.huho.presentation.Utils;
import com.fenraria.huho.presentation.models.Profile;
import com.fenraria.huho.presentation.view.activity.profile.ProfileActivity;
import com.fenraria.huho.presentation.view.custom.transformation.RoundedTransformation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ChatInfoAdapter extends BaseAdapter {

    final Context context;
    public final List<Profile> profiles;
    /**
     * Square pixel size from comment_avatar_size, used to resize each avatar before rounding.
     */
    private int avatarSize;

    public ChatInfoAdapter(Context context) {
        this.context = context;
        this.profiles = new ArrayList<>();
        avatarSize = context.getResources().getDimensionPixelSize(R.dimen.comment_avatar_size);
    }

    @Override
    public int getCount() {
        return profiles.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the Profile at that index; callers cast the Object back.
        return profiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;
        // A holder is created only when a row is inflated, so every reused row's tag is a
        // ViewHolder.
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.item_chatinfo, parent, false);
            holder = new ViewHolder(this, row);
            row.setTag(holder);
        } else {
            holder = ((ViewHolder) row.getTag());
        }

        holder.name.setText(profiles.get(position).name);
        holder.lastSeen.setText(Utils.formatLastSeen(context, profiles.get(position).lastSeen,
                profiles.get(position).gender));
        // Rewritten on every bind, so a reused row's click opens the profile it now shows rather
        // than the one it was inflated for.
        holder.userId = profiles.get(position).id;
        // avatarId is put into the jpg url as is; the image is then cropped to an avatarSize
        // square and rounded.
        Picasso.with(context).load("http://api.messenger.example/o/" + profiles.get(position).avatarId + ".jpg").centerCrop()
                .resize(avatarSize, avatarSize).transform(new RoundedTransformation()).into(holder.ivUserAvatar, null);

        return row;
    }

    /**
     * Extends RecyclerView.ViewHolder only to carry the row view; here it lives in the row's tag,
     * not in a RecyclerView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.text)
        TextView lastSeen;
        @Bind(R.id.ivUserAvatar)
        ImageView ivUserAvatar;
        @Bind(R.id.userName)
        TextView name;
        long userId;
        final ChatInfoAdapter adapter;


        public ViewHolder(ChatInfoAdapter adapter, View v) {
            super(v);
            this.adapter = adapter;
            // The whole row takes the click, and onClick reads userId only when tapped, so setting
            // it after construction is enough.
            v.setOnClickListener(this);
            ButterKnife.bind(this, v);
        }

        @Override
        public void onClick(View v) {
            // Passes a zero int pair together with the id set at the latest bind.
            ProfileActivity.startProfile(new int[]{0, 0}, userId, adapter.context);
        }
    }
}
