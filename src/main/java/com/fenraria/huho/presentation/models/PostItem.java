package com.fenraria.huho.presentation.models;

/**
 * An entry of a profile's post list (like, comment, photo, follower); the reply key of each field
 * in brackets.
 */
public class PostItem {
    public final long postId;      // pi
    public long createdAt;         // oi: the author's user id
    public String title;           // on: the author's name
    public String body;            // oa: the author's login name
    public String photoUrl;        // ov: the author's picture id
    public String thumbnailUrl;    // oo: comment text or photo id
    public long updatedAt;         // t: epoch seconds

    public PostItem(long postId) {
        this.postId = postId;
    }
}
