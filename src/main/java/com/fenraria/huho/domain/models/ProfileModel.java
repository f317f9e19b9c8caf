/*
 * Holds one user profile: identity and contact strings, physical attributes and social counts as
 * ints, and two timestamps as longs. The profile id comes only from the constructor and has no
 * setter. Every other field is changed by a final setter and read back unchanged by its getter,
 * with no validation or derived value in between. A new instance therefore reads 0 or null for
 * everything except the id until its setters run.
 */
package com.fenraria.huho.domain.models;

public class ProfileModel {
    public final long getProfileId() {
        return profileId;
    }

    /**
     * Not final, but only the constructor assigns it, so it keeps the constructed value.
     */
    private long profileId;

    private String name;
    private String alias;
    /**
     * age is an int and birthday a String; nothing in this class derives one from the other or
     * keeps them consistent.
     */
    private int age;
    private String birthday;
    private String email;
    private String about;
    private String avatarId;
    /**
     * Neither coverUrl nor avatarId is checked or parsed here; both are plain strings.
     */
    private String coverUrl;

    /**
     * These attributes are stored as ints. Each defaults to 0 when unset, so a stored 0
     * cannot be told apart from a field that was never filled.
     */
    private int commentPostId;
    private int weight;
    private int hairColor;
    /**
     * Stored as a bare int with no check. When a value read from here is passed to
     * Utils.formatLastSeen, it chooses that method's wording.
     */
    private int gender;
    /**
     * invitesCount, followersCount and followingCount accept any int, including negatives. No
     * method here adjusts them, so they change only when a setter is called.
     */
    private int invitesCount;
    private int followersCount;
    private int followPostId;
    private int likePostId;
    /**
     * interests, phone and languages are single strings. Any list format inside them is up to
     * the code that fills and reads them.
     */
    private String interests;
    private int followingCount;
    private String phone;
    private String languages;

    /**
     * createdAt and lastSeenAt are stored as given. Utils.formatLastSeen and Utils.getOnlineStatus
     * multiply their time argument by 1000, so a value handed to them must be in epoch seconds.
     */
    private long createdAt;
    private long lastSeenAt;

    /**
     * distance is only stored here; nothing in this class derives or bounds it.
     */
    private int distance;

    public ProfileModel(long profileId) {
        this.profileId = profileId;
    }

    public final void setName(String name) {
        this.name = name;
    }
    public final String getName() {
        return name;
    }

    public final void setAlias(String alias) {
        this.alias = alias;
    }
    public final String getAlias() {
        return alias;
    }

    public final void setAge(int age) {
        this.age = age;
    }
    public final int getAge() {
        return age;
    }

    public final void setBirthday(String birthday) {
        this.birthday = birthday;
    }
    public final String getBirthday() {
        return birthday;
    }

    public final void setEmail(String email) {
        this.email = email;
    }
    public final String getEmail() {
        return email;
    }

    public final void setAbout(String about) {
        this.about = about;
    }
    public final String getAbout() {
        return about;
    }

    public final void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }
    public final String getAvatarId() {
        return avatarId;
    }

    public final void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
    public final String getCoverUrl() {
        return coverUrl;
    }

    public final void setCommentPostId(int commentPostId) {
        this.commentPostId = commentPostId;
    }
    public final int getCommentPostId() {
        return commentPostId;
    }

    public final void setWeight(int weight) {
        this.weight = weight;
    }
    public final int getWeight() {
        return weight;
    }

    public final void setHairColor(int hairColor) {
        this.hairColor = hairColor;
    }
    public final int getHairColor() {
        return hairColor;
    }

    public final void setGender(int gender) {
        this.gender = gender;
    }
    public final int getGender() {
        return gender;
    }

    public final void setInvitesCount(int invitesCount) {
        this.invitesCount = invitesCount;
    }
    public final int getInvitesCount() {
        return invitesCount;
    }

    public final void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
    }
    public final int getFollowersCount() {
        return followersCount;
    }

    public final void setInterests(String interests) {
        this.interests = interests;
    }
    public final String getInterests() {
        return interests;
    }

    public final void setFollowingCount(int followingCount) {
        this.followingCount = followingCount;
    }
    public final int getFollowingCount() {
        return followingCount;
    }

    public final void setFollowPostId(int followPostId) {
        this.followPostId = followPostId;
    }
    public final int getFollowPostId() {
        return followPostId;
    }

    public final void setLikePostId(int likePostId) {
        this.likePostId = likePostId;
    }
    public final int getLikePostId() { return likePostId; }

    public final void setPhone(String phone) {
        this.phone = phone;
    }
    public final String getPhone() { return phone; }

    public final void setLanguages(String languages) {
        this.languages = languages;
    }
    public final String getLanguages() { return languages; }


    public final void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }
    public final long getCreatedAt() {
        return createdAt;
    }

    public final void setLastSeenAt(long lastSeenAt) {
        this.lastSeenAt = lastSeenAt;
    }
    public final long getLastSeenAt() {
        return lastSeenAt;
    }

    public final int getDistance() {
        return distance;
    }

    public final void setDistance(int distance) {
        this.distance = distance;
    }
}
