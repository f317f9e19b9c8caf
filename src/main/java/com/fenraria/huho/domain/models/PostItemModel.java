/*
 * Holds one post for a feed: the owner id passed to the constructor, the author's name, alias and
 * avatar id, the text content, a like count and two timestamps. ownerId has no setter and keeps
 * its constructed value. Every other field is mutable through a final setter.
 */
package com.fenraria.huho.domain.models;

// News (post) model
public class PostItemModel {

    private long postId;
    private long ownerId;
    private long createdAt;
    private String authorName;
    private String authorAlias;
    private int likes;
    private String authorAvatarId;
    private String content;
    private long time;

    /**
     * Only ownerId is set here. postId stays 0 until setPostId is called, so a post that was built
     * but never given an id reads back postId 0.
     */
    public PostItemModel(long ownerId){
        this.ownerId = ownerId;
    }

    public final void setPostId(long postId) {
        this.postId = postId;
    }
    public final long getPostId() {
        return postId;
    }
    public final long getOwnerId() {
        return ownerId;
    }
    public final long getCreatedAt() {
        return createdAt;
    }
    public final void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }
    public final String getAuthorName() {
        return authorName;
    }
    public final void setAuthorName(String authorName) {
        this.authorName = authorName;
    }
    public final String getAuthorAlias() {
        return authorAlias;
    }
    public final void setAuthorAlias(String authorAlias) {
        this.authorAlias = authorAlias;
    }
    public final int getLikes() {
        return likes;
    }
    /**
     * Accepts any int, including negatives; nothing in this class increments or bounds the count.
     */
    public final void setLikes(int likes) {
        this.likes = likes;
    }
    public final String getAuthorAvatarId() {
        return authorAvatarId;
    }
    public final void setAuthorAvatarId(String authorAvatarId) {
        this.authorAvatarId = authorAvatarId;
    }
    public final String getContent() {
        return content;
    }
    public final void setContent(String content) {
        this.content = content;
    }
    public final long getTime() {
        return time;
    }
    public final void setTime(long time) {
        this.time = time;
    }

}
