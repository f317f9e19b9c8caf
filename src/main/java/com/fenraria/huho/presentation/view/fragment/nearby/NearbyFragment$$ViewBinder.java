/*
 * Connects NearbyFragment's view fields to its inflated layout and wires its three filter buttons
 * to click handlers. bind looks up each id in source, where findRequiredView throws if a view is
 * missing. It casts each view into the matching field, and each of the three menu items also gets
 * a debounced listener that calls the fragment's handler. unbind nulls the same eight fields, and
 * the fragment calls ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView.
 */
package com.fenraria.huho.presentation.view.fragment.nearby;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Huho.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public class NearbyFragment$$ViewBinder<T extends NearbyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the field and is used only in the error message when the
        // view is absent.
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvNearby'");
        target.rvNearby = finder.castView(view, R.id.rv_list, "field 'rvNearby'");
        view = finder.findRequiredView(source, R.id.tv_emptyView, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.tv_emptyView, "field 'emptyView'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        // Menu items are both stored and given a listener, so their description names the field
        // and the handler method.
        view = finder.findRequiredView(source, R.id.menu_item1, "field 'fab_all' and method 'onAllButtonClick'");
        target.fab_all = finder.castView(view, R.id.menu_item1, "field 'fab_all'");
        // DebouncingOnClickListener ignores a second click that arrives before the main thread
        // re-enables it, so a rapid double tap calls onAllButtonClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAllButtonClick();
            }
        });
        // menu_item2 goes to the women handler and menu_item3 below goes to the men handler,
        // matching the @OnClick ids on the fragment.
        view = finder.findRequiredView(source, R.id.menu_item2, "field 'fab_women' and method 'onWomenButtonClick'");
        target.fab_women = finder.castView(view, R.id.menu_item2, "field 'fab_women'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onWomenButtonClick();
            }
        });
        view = finder.findRequiredView(source, R.id.menu_item3, "field 'fab_men' and method 'onMenButtonClick'");
        target.fab_men = finder.castView(view, R.id.menu_item3, "field 'fab_men'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onMenButtonClick();
            }
        });
        view = finder.findRequiredView(source, R.id.menu, "field 'fab_menu'");
        target.fab_menu = finder.castView(view, R.id.menu, "field 'fab_menu'");
        view = finder.findRequiredView(source, R.id.pbar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.pbar, "field 'progressBar'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields set in bind; the click listeners are not removed here.
        target.rvNearby = null;
        target.emptyView = null;
        target.swipeRefreshLayout = null;
        target.fab_all = null;
        target.fab_women = null;
        target.fab_men = null;
        target.fab_menu = null;
        target.progressBar = null;
    }
}
