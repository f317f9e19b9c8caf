/*
 * Binds and releases the three views a SearchFragment shows: bind looks up the list, search box
 * and progress bar by id in the given source and stores each, cast to its field's type, in the
 * fragment, while unbind clears those fields again.
 */
package com.fenraria.huho.presentation.view.fragment.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.Huho.R;
import com.fenraria.huho.presentation.view.custom.view.DelayAutoCompleteTextView;

public class SearchFragment$$ViewBinder <T extends SearchFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name labels the error raised for a missing id or a wrong view type.
        view = finder.findRequiredView(source, R.id.rv_list, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.rv_list, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.searchbox, "field 'searchBox'");
        target.searchBox = finder.castView(view, R.id.searchbox, "field 'searchBox'");
        view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.searchBox = null;
        target.progressBar = null;
    }
}
