/*
 * Binds the fragment's views once its layout is inflated: each id is looked up in source, cast to
 * the field's type and assigned. The three filter menu items also get click listeners that call
 * the fragment's handlers. unbind clears the same seven fields, so bind must run before those
 * fields are read and unbind once the views are gone.
 */
package com.fenraria.huho.presentation.view.fragment.online;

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

public class OnlineFragment$$ViewBinder<T extends OnlineFragment> implements ViewBinder<T> {

	@Override
	public void bind(final Finder finder, final T target, Object source) {
		target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.rvFresh, "field 'recyclerView'"), R.id.rvFresh, "field 'recyclerView'");

		View view;
		// One lookup serves both the field and the click listener, which is why the description
		// names both the field and the method.
		view = finder.findRequiredView(source, R.id.menu_item1, "field 'fab_all' and method 'onAllButtonClick'");
		target.fab_all = finder.castView(view, R.id.menu_item1, "field 'fab_all'");
		// Taps go through the debouncing listener to doClick, which calls the handler on the
		// target captured as final.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onAllButtonClick();
			}
		});

		view = finder.findRequiredView(source, R.id.menu_item2, "field 'fab_women' and method 'onWomenButtonClick'");
		target.fab_women = finder.castView(view, R.id.menu_item2, "field 'fab_women'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onWomenButtonClick();
			}
		});

		view = finder.findRequiredView(source, R.id.menu_item3, "field 'fab_men' and method 'onMenButtonClick'");
		target.fab_men = finder.castView(view, R.id.menu_item3, "field 'fab_men'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onMenButtonClick();
			}
		});

		// The menu, the spinner and the empty text view only fill fields and get no listener here.
		target.fab_menu = finder.castView(finder.findRequiredView(source, R.id.menu, "field 'fab_menu'"), R.id.menu, "field 'fab_menu'");
		target.pbar = finder.castView(finder.findRequiredView(source, R.id.pbar, "field 'pbar'"), R.id.pbar, "field 'pbar'");
		target.emptyTextView = finder.castView(finder.findRequiredView(source, R.id.emptyView, "field 'emptyTextView'"), R.id.emptyView, "field 'emptyTextView'");
	}

	/**
	 * Only the fields are set to null; the listeners set in bind stay on the views.
	 */
	@Override public void unbind(final T target) {
		target.recyclerView = null;
		target.fab_all = null;
		target.fab_women = null;
		target.fab_men = null;
		target.fab_menu = null;
		target.pbar = null;
		target.emptyTextView = null;
	}
}
