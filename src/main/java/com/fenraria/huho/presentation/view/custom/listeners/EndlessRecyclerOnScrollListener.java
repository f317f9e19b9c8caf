/*
 * Calls onLoadMore with the next page number when a RecyclerView laid out by a LinearLayoutManager
 * is scrolled near its end. onScrolled is final and keeps a loading flag: it clears the flag once
 * the adapter's count grows past previousTotal, and it sets the flag again after each request, so
 * at most one page is asked for per growth in the item count.
 */
package com.fenraria.huho.presentation.view.custom.listeners;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    public static String TAG = EndlessRecyclerOnScrollListener.class.getSimpleName();
    int visibleItemCount, totalItemCount, firstVisibleItem;
    /**
     * Item count seen when the last page arrived. Loading clears only when the adapter grows
     * beyond it, so a page that adds no items keeps loading true and stops further requests.
     */
    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 5;
    /**
     * Counts from 1 as the page already shown, so the first onLoadMore call receives 2.
     */
    private int currentPage = 1;

    private LinearLayoutManager layoutManager;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // With 20 items and 8 children on screen, 12 <= first + 5 becomes true once the first
        // visible position is 7.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            // Close to the end of the list, load the next page
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
        }
    }

    public abstract void onLoadMore(int page);
}
