/*
 * Plain holder for one post-list entry, built from PostItemModel by PostListDataMapper; postId is
 * fixed at construction and the rest is filled afterwards.
 */
package com.fenraria.huho.presentation.models;

/**
 * An entry of a profile's post list (like, comment, photo, follower); the reply key of each field
 * in brackets.
 */
public class PostItem {
    public final long postId;      // pi
    public long authorId;          // oi: the author's user id
    public String authorName;      // on: the author's name
    public String authorAlias;     // oa: the author's login name
    public String authorAvatarId;  // ov: the author's picture id
    public String content;         // oo: comment text or photo id
    public long time;              // t: epoch seconds

    public PostItem(long postId) {
        this.postId = postId;
    }
}
