/*
 * Turns domain ProfileModel objects into the screen's Profile, one at a time or as a list.
 * toProfileList feeds each element through toProfile, so the null handling and birthday
 * reformatting apply to both paths.
 */
package com.fenraria.huho.presentation.mapper;

import com.fenraria.huho.domain.models.ProfileModel;
import com.fenraria.huho.presentation.models.Profile;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads ProfileModel as ProfileEntityDataMapper fills it.
 */
public class ProfileDataMapper {

    /**
     * Null stays null. The birth date yyyyMMdd becomes "yyyy-MM-dd"; any other form becomes null.
     */
    public static Profile toProfile(ProfileModel model) {
        if (model == null) {
            return null;
        }
        Profile profile = new Profile(model.getProfileId());
        profile.name = model.getName();
        profile.alias = model.getAlias();
        profile.avatarId = model.getAvatarId();
        profile.gender = model.getGender();
        profile.lastSeen = model.getLastSeenAt();
        profile.distance = model.getDistance();
        String birth = model.getBirthday();
        // Only an 8-character string is split into 4, 2 and 2 characters: "12345678" becomes
        // "1234-56-78", while a 9-character string or null becomes null.
        profile.birthday = birth != null && birth.length() == 8
                ? birth.substring(0, 4) + "-" + birth.substring(4, 6) + "-" + birth.substring(6) : null;
        profile.email = model.getEmail();
        profile.phone = model.getPhone();
        profile.about = model.getAbout();
        profile.invitesCount = model.getInvitesCount();
        profile.followersCount = model.getFollowersCount();
        profile.followingCount = model.getFollowingCount();
        profile.followPostId = model.getFollowPostId();
        profile.likePostId = model.getLikePostId();
        profile.commentPostId = model.getCommentPostId();
        return profile;
    }

    public static List<Profile> toProfileList(List<ProfileModel> models) {
        List<Profile> profiles = new ArrayList<>();
        for (ProfileModel model : models) {
            // A null element yields a null entry, so the result keeps the input's size and order.
            profiles.add(toProfile(model));
        }
        return profiles;
    }
}
