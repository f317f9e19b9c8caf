/*
 * Wires the four view fields of NearbyListAdapter.ViewHolder to views in an inflated item, looked
 * up by id, and sets them back to null on unbind.
 */
package com.fenraria.huho.presentation.view.adapters;

import butterknife.ButterKnife;

import com.Huho.R;

public class NearbyListAdapter$ViewHolder$$ViewBinder<T extends NearbyListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object source) {
        // findRequiredView fails with an error naming the field when the id is missing from the
        // layout; castView then casts the view to the field's declared type.
        holder.ivUserAvatar = finder.castView(finder.findRequiredView(source, R.id.ivUserAvatar, "field \'ivUserAvatar\'"), R.id.ivUserAvatar, "field \'ivUserAvatar\'");
        holder.name = finder.castView(finder.findRequiredView(source, R.id.userName, "field \'name\'"), R.id.userName, "field \'name\'");
        // The alias field is filled from the view whose id is text.
        holder.alias = finder.castView(finder.findRequiredView(source, R.id.text, "field \'alias\'"), R.id.text, "field \'alias\'");
        holder.dist = finder.castView(finder.findRequiredView(source, R.id.dist, "field \'dist\'"), R.id.dist, "field \'dist\'");
    }

    @Override
    public void unbind(T holder) {
        holder.ivUserAvatar = null;
        holder.name = null;
        holder.alias = null;
        holder.dist = null;
    }
}
