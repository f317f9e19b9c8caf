/*
 * Serializable holder for a user's profile, so it can be passed in an Intent extra; id is fixed at
 * construction and ProfileDataMapper fills the rest, dashing birthday on the way. The counts
 * default to 0 and the three own-action post ids to 0, which reads as no follow, like or comment.
 */
package com.fenraria.huho.presentation.models;

import java.io.Serializable;

/**
 * A user's profile; the reply key of each field in brackets. Times are epoch seconds.
 */
public class Profile implements Serializable {
    public final long id;          // oi
    public String name;            // on
    public String alias;           // oa: login name
    public String avatarId;        // ov: picture loads as /o/<avatarId>.jpg
    public int gender;             // og: 1 man, 2 woman, 3 not set
    public long lastSeen;          // tu
    public int distance;           // dist: metres
    public String birthday;        // of: yyyyMMdd on the wire, "yyyy-MM-dd" here
    public String email;           // om
    public String phone;           // oe: "0" when none
    public String about;           // ot
    public int invitesCount;       // oci
    public int followersCount;     // ocfe
    public int followingCount;     // ocfi
    public long followPostId;      // osf: own follow of this user, 0 when none
    public long likePostId;        // osl: own like of this profile, 0 when none
    public long commentPostId;     // osm: own comment on this profile, 0 when none

    public Profile(long id) {
        this.id = id;
    }
}
