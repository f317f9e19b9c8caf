/*
 * Serializable plain holder with public fields and a no-argument constructor, so code such as a
 * notification handler can fill only the fields it has and pass the invite in an Intent.
 */
package com.fenraria.huho.presentation.models;

import java.io.Serializable;

/**
 * An invite as listed (sent, received, accepted); the reply key of each field in brackets. The
 * other user is the invitee of a sent invite, the inviter of a received one.
 */
public class Invite implements Serializable {
    /**
     * Fields left unset stay 0 or null, as when a push fills only group, sender and audience.
     */
    public long inviteId;          // pi: what pd deletes
    public long groupId;           // ig: what ir answers and IM lists
    public long otherId;           // oi: 0 for an invite to a group
    public String otherName;       // on
    public String username;        // oa: the other user's login name, null for a group
    public String otherPictureId;  // ov
    public String activityType;    // iac: activity code
    public String audience;        // ico: company code (S = chosen people)
    public int status;             // ist
    public long time;              // idt: epoch seconds
}
