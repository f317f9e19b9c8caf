package com.fenraria.huho.domain.models;

/**
 * Profile keyed by profileId, passed in at construction. There is no setter, so a profile never
 * changes id after creation.
 */
public class ProfileModel {
    public final long getProfileId() {
        return profileId;
    }

    private long profileId;

    private String name;
    private String surname;
    private int age;
    private String city;
    private String country;
    private String about;
    private String avatarUrl;
    private String coverUrl;

    /**
     * These attributes are stored as int codes. Each defaults to 0 when unset, so a stored 0
     * cannot be told apart from a field that was never filled. Their meanings are not defined in
     * this class.
     */
    private int height;
    private int weight;
    private int hairColor;
    private int bodyType;
    private int education;
    private int religion;
    private int smoking;
    private int drinking;
    /**
     * interests, occupation and languages are single strings. Any list format inside them is up to
     * the code that fills and reads them.
     */
    private String interests;
    private int children;
    private String occupation;
    private String languages;

    /**
     * Plain long timestamps. The formatters in Utils multiply times by 1000, so values passed to
     * them must be in epoch seconds.
     */
    private long createdAt;
    private long lastSeenAt;

    /**
     * score is only stored here; nothing in this class derives or bounds it.
     */
    private int score;

    public ProfileModel(long profileId) {
        this.profileId = profileId;
    }

    public final void setName(String name) {
        this.name = name;
    }
    public final String getName() {
        return name;
    }

    public final void setSurname(String surname) {
        this.surname = surname;
    }
    public final String getSurname() {
        return surname;
    }

    public final void setAge(int age) {
        this.age = age;
    }
    public final int getAge() {
        return age;
    }

    public final void setCity(String city) {
        this.city = city;
    }
    public final String getCity() {
        return city;
    }

    public final void setCountry(String country) {
        this.country = country;
    }
    public final String getCountry() {
        return country;
    }

    public final void setAbout(String about) {
        this.about = about;
    }
    public final String getAbout() {
        return about;
    }

    public final void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
    public final String getAvatarUrl() {
        return avatarUrl;
    }

    public final void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
    public final String getCoverUrl() {
        return coverUrl;
    }

    public final void setHeight(int height) {
        this.height = height;
    }
    public final int getHeight() {
        return height;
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

    public final void setBodyType(int bodyType) {
        this.bodyType = bodyType;
    }
    public final int getBodyType() {
        return bodyType;
    }

    public final void setEducation(int education) {
        this.education = education;
    }
    public final int getEducation() {
        return education;
    }

    public final void setReligion(int religion) {
        this.religion = religion;
    }
    public final int getReligion() {
        return religion;
    }

    public final void setInterests(String interests) {
        this.interests = interests;
    }
    public final String getInterests() {
        return interests;
    }

    public final void setChildren(int children) {
        this.children = children;
    }
    public final int getChildren() {
        return children;
    }

    public final void setSmoking(int smoking) {
        this.smoking = smoking;
    }
    public final int getSmoking() {
        return smoking;
    }

    public final void setDrinking(int drinking) {
        this.drinking = drinking;
    }
    public final int getDrinking() { return drinking; }

    public final void setOccupation(String occupation) {
        this.occupation = occupation;
    }
    public final String getOccupation() { return occupation; }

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

    public final int getScore() {
        return score;
    }

    public final void setScore(int score) {
        this.score = score;
    }
}
