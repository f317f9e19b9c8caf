/*
 * Feeds profile suggestions to an AutoCompleteTextView. The filter does no filtering itself: it
 * hands the typed text to SearchProfileInterface.search and returns empty results, so what appears
 * is whatever is in the public profiles list, which getCount and getView read. getView recycles
 * rows through a ViewHolder kept in each view's tag and shows the name, a formatted last-seen line
 * and a rounded avatar.
 */
package com.fenraria.huho.presentation.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Huho.R;
import com.fenraria.huho.presentation.Utils;
import com.fenraria.huho.presentation.models.Profile;
import com.fenraria.huho.presentation.view.custom.transformation.RoundedTransformation;
import com.fenraria.huho.presentation.view.fragment.search.SearchProfileInterface;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteTextViewAdapter extends BaseAdapter implements Filterable {

    private int avatarSize;

    private final Context context;
    public List<Profile> profiles;

    SearchProfileInterface searchListener;

    @Override
    public Object getItem(int position) {
        // Every position yields the same empty string; a row's Profile can only be reached through
        // profiles.
        return "";
    }

    public AutoCompleteTextViewAdapter(Context context, SearchProfileInterface listener) {
        super();
        this.context = context;
        profiles = new ArrayList<>();
        avatarSize = context.getResources().getDimensionPixelSize(R.dimen.chat_avatar_size);
        this.searchListener = listener;
    }


    @Override
    public int getCount() {
        return profiles.size();
    }


    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView means there is no row to reuse, so one is inflated and its holder
        // kept in the tag; otherwise the tagged holder is reused and the view lookups are skipped.
        if (convertView == null) {

            final LayoutInflater inflater = LayoutInflater.from(context);

            convertView = inflater.inflate(R.layout.item_chatinfo, parent, false);

            holder = new ViewHolder(this, convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(profiles.get(position).name);
        // The profile's lastSeen and gender go to Utils.formatLastSeen to build the status line.
        holder.lastSeen.setText(Utils.formatLastSeen(context, profiles.get(position).lastSeen, profiles.get(position).gender));

        // Same avatar pattern as the accepted list: square resize to avatarSize before rounding,
        // and no callback on failure.
        Picasso.with(context).load("http://api.app.example/o/" + profiles.get(position).avatarId + ".jpg").centerCrop().resize(avatarSize, avatarSize)
                .transform(new RoundedTransformation())
                .into(holder.ivUserAvatar, null);

        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                if (constraint != null) {
                    searchListener.search(constraint.toString());
                }
                return filterResults;
            }

            // Nothing is published from here, so the suggestions shown depend on profiles alone.
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

            }
        };
    }

    /**
     * Holds a row's views, filled by ButterKnife, and is stored as the row view's tag so it can be
     * reused.
     */
    public static class ViewHolder {
        @Bind(R.id.ivUserAvatar)
        ImageView ivUserAvatar;
        @Bind(R.id.userName)
        TextView name;
        @Bind(R.id.text)
        TextView lastSeen;

        final AutoCompleteTextViewAdapter adapter;

        public ViewHolder(AutoCompleteTextViewAdapter adapter, View view) {
            this.adapter = adapter;
            ButterKnife.bind(this, view);
        }
    }
}
