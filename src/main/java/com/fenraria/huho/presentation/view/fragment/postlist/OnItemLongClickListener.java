/*
 * Callback through which a list item reports a long press with its post id.
 */
package com.fenraria.huho.presentation.view.fragment.postlist;

public interface OnItemLongClickListener {
    void onItemLongClick(long postId);
}
