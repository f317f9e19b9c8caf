/*
 * Calls onLoadMore with the next page number when a RecyclerView laid out by a
 * StaggeredGridLayoutManager nears its end. onScrolled reads the visible, total and first-visible
 * counts. It clears the loading flag once the item count has grown past the last recorded total.
 * Then, if the end is in reach, it raises the page and sets loading again, so only one request is
 * made until new items arrive.
 */
package com.fenraria.huho.presentation.view.custom.listeners;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

public abstract class EndlessGridRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    public static String TAG = EndlessRecyclerOnScrollListener.class.getSimpleName();
    int visibleItemCount, totalItemCount, firstVisibleItem;
    private int previousTotal = 0;
    /**
     * Starts true so that the first scroll only records the initial item count into previousTotal
     * before any request can be made.
     */
    private boolean loading = true;
    private int visibleThreshold = 5;
    private int currentPage = 1;

    private StaggeredGridLayoutManager layoutManager;

    public EndlessGridRecyclerOnScrollListener(StaggeredGridLayoutManager staggeredGridLayoutManager) {
        this.layoutManager = staggeredGridLayoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        // Only the first span's first visible position is used. Passing null lets the layout
        // manager allocate a new array on each call.
        firstVisibleItem = layoutManager.findFirstVisibleItemPositions(null)[0];
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // With 40 items, 10 children on screen and a threshold of 5, this fires once the first
        // visible position reaches 25, since 30 <= 25 + 5.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {

            currentPage++;
            onLoadMore(currentPage);
            loading = true;
        }
    }

    public abstract void onLoadMore(int page);
}
