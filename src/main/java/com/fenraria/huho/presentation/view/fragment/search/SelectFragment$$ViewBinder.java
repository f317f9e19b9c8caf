/*
 * Binds and releases the four views of a SelectFragment: bind finds the list, search box, count
 * label and progress bar by id and stores each, cast to its field's type, in the fragment, while
 * unbind sets those fields back to null.
 */
package com.fenraria.huho.presentation.view.fragment.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Huho.R;
import com.fenraria.huho.presentation.view.custom.view.DelayAutoCompleteTextView;

public class SelectFragment$$ViewBinder <T extends SelectFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_list, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.rv_list, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.searchbox, "field 'searchBox'");
        target.searchBox = finder.castView(view, R.id.searchbox, "field 'searchBox'");
        // A missing id or a view of the wrong type fails here, labelled with the quoted field
        // name.
        view = finder.findRequiredView(source, R.id.tv_count, "field 'count'");
        target.count = finder.castView(view, R.id.tv_count, "field 'count'");
        view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    }

    @Override
    public void unbind(T target) {
        // Runs on ButterKnife.unbind, so the fragment holds no views after its view is destroyed.
        target.recyclerView = null;
        target.searchBox = null;
        target.count = null;
        target.progressBar = null;
    }
}
