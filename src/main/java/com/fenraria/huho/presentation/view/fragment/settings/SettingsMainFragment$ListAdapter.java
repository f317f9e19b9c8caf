package com.fenraria.huho.presentation.view.fragment.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Huho.R;

import java.util.List;

/**
 * Shows each settings row with the item_icon_text layout.
 */
class SettingsMainFragment$ListAdapter
        extends BaseAdapter {
    final SettingsMainFragment fragment;

    Context context;
    List<SettingsMainFragment$Item> items;
    LayoutInflater inflater;

    SettingsMainFragment$ListAdapter(SettingsMainFragment fragment, Context context, List<SettingsMainFragment$Item> items) {
        super();
        this.fragment = fragment;

        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View itemView;
        // A recycled row is reused, and only a missing one is inflated.
        if (view == null) {
            itemView = inflater.inflate(R.layout.item_icon_text, viewGroup, false);
        } else {
            itemView = view;
        }
        // Text and icon are always set, because a recycled row still shows its previous item.
        SettingsMainFragment$Item item = (SettingsMainFragment$Item) getItem(i);
        ((TextView) itemView.findViewById(R.id.text)).setText(item.labelRes);
        ((ImageView) itemView.findViewById(R.id.icon)).setImageResource(item.iconRes);
        return itemView;
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
