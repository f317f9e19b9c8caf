/*
 * Callbacks the presenter uses to hand loaded posts and the results of delete, like and comment
 * actions to the list screen.
 */
package com.fenraria.huho.presentation.view.fragment.postlist;

import com.fenraria.huho.presentation.models.PostItem;

import java.util.List;

public interface PostListView {
    void showPosts(List<PostItem> items);

    void onPostDeleted(long postId);

    void onPostLiked(long postId);
    void onCommentAdded(long postId, String text);
}
