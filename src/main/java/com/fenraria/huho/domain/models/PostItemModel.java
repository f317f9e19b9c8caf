package com.fenraria.huho.domain.models;

// News (post) model
public class PostItemModel {

    /**
     * A post is keyed by ownerId at construction. postId stays 0 until setPostId is called, so 0
     * also means no id assigned yet.
     */
    private long postId;
    private long ownerId;
    private long createdAt;
    private String title;
    private String body;
    /**
     * likes is an int and is stored as given; nothing here keeps it non-negative.
     */
    private int likes;
    private String imageUrl;
    private String link;
    private long updatedAt;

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
    public final String getTitle() {
        return title;
    }
    public final void setTitle(String title) {
        this.title = title;
    }
    public final String getBody() {
        return body;
    }
    public final void setBody(String body) {
        this.body = body;
    }
    public final int getLikes() {
        return likes;
    }
    public final void setLikes(int likes) {
        this.likes = likes;
    }
    public final String getImageUrl() {
        return imageUrl;
    }
    /**
     * The parameter name differs from the field, but it writes imageUrl, which getImageUrl
     * returns.
     */
    public final void setImageUrl(String articleImageUrl) {
        this.imageUrl = articleImageUrl;
    }
    public final String getLink() {
        return link;
    }
    public final void setLink(String link) {
        this.link = link;
    }
    public final long getUpdatedAt() {
        return updatedAt;
    }
    public final void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

}
