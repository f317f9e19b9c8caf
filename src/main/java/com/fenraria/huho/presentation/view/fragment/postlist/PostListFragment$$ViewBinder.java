/*
 * Wires a PostListFragment to its layout by looking up five views by id and storing them in the
 * fragment's package-visible fields, and clears those fields again on unbind. The floating button
 * also gets a click listener that forwards to onFabClick.
 */
package com.fenraria.huho.presentation.view.fragment.postlist;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.Huho.R;

public class PostListFragment$$ViewBinder<T extends PostListFragment> implements ViewBinder<T> {
    /**
     * Each view is found in source and cast to the field's type; if a required id is missing, the
     * description string names the field and method in the error.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_list, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.rv_list, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.fb_action, "field 'fab_action' and method 'onFabClick'");
        target.fab_action = finder.castView(view, R.id.fb_action, "field 'fab_action'");
        // The debouncing listener drops a second click that arrives before the first one is
        // processed, so a double tap does not run onFabClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onFabClick();
            }
        });
        view = finder.findRequiredView(source, R.id.pbar, "field 'pbar'");
        target.pbar = finder.castView(view, R.id.pbar, "field 'pbar'");
        view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyTextView'");
        target.emptyTextView = finder.castView(view, R.id.emptyView, "field 'emptyTextView'");
        view = finder.findRequiredView(source, R.id.clayout, "field 'coordinatorLayout'");
        target.coordinatorLayout = finder.castView(view, R.id.clayout, "field 'coordinatorLayout'");
    }

    /**
     * Nulls every bound field so the fragment holds no views after its view is destroyed; the
     * fragment's null checks on pbar rely on this.
     */
    @Override public void unbind(T target) {
        target.recyclerView = null;
        target.fab_action = null;
        target.pbar = null;
        target.emptyTextView = null;
        target.coordinatorLayout = null;
    }
}
