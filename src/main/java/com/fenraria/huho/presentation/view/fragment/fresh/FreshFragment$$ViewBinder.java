/*
 * Connects a FreshFragment to its inflated layout. bind looks up each view by id in source, casts
 * it to the field's type and stores it on the target. The three filter buttons also get click
 * listeners that call the matching handler on the fragment. unbind clears the same seven fields,
 * so the fragment holds no views once its layout is gone.
 */
package com.fenraria.huho.presentation.view.fragment.fresh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.Huho.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public class FreshFragment$$ViewBinder<T extends FreshFragment> implements ViewBinder<T> {
  /**
   * Each lookup is required: if an id is missing, the description string passed in (naming the
   * field and any method) goes into the error ButterKnife raises.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.rvFresh, "field 'recyclerView'"), R.id.rvFresh, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.menu_item1, "field 'fab_all' and method 'onAllButtonClick'");
    target.fab_all = finder.castView(view, R.id.menu_item1, "field 'fab_all'");
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap runs onAllButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onAllButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_item2, "field 'fab_women' and method 'onWomenButtonClick'");
    target.fab_women = finder.castView(view, R.id.menu_item2, "field 'fab_women'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onWomenButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_item3, "field 'fab_men' and method 'onMenButtonClick'");
    target.fab_men = finder.castView(view, R.id.menu_item3, "field 'fab_men'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onMenButtonClick();
      }
    });
    target.fab_menu = finder.castView(finder.findRequiredView(source, R.id.menu, "field 'fab_menu'"), R.id.menu, "field 'fab_menu'");
    target.pbar = finder.castView(finder.findRequiredView(source, R.id.pbar, "field 'pbar'"), R.id.pbar, "field 'pbar'");
    target.emptyTextView = finder.castView(finder.findRequiredView(source, R.id.emptyView, "field 'emptyTextView'"), R.id.emptyView, "field 'emptyTextView'");
  }

  /**
   * Only the fields are set to null here; the click listeners stay on views that are being
   * discarded anyway.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.fab_all = null;
    target.fab_women = null;
    target.fab_men = null;
    target.fab_menu = null;
    target.pbar = null;
    target.emptyTextView = null;
  }
}
