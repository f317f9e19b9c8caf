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
        profile.alias = model.getSurname();
        profile.avatarId = model.getAvatarUrl();
        profile.gender = model.getBodyType();
        profile.lastSeen = model.getLastSeenAt();
        profile.distance = model.getScore();
        String birth = model.getCity();
        profile.birthday = birth != null && birth.length() == 8
                ? birth.substring(0, 4) + "-" + birth.substring(4, 6) + "-" + birth.substring(6) : null;
        profile.email = model.getCountry();
        profile.phone = model.getOccupation();
        profile.about = model.getAbout();
        profile.invitesCount = model.getEducation();
        profile.followersCount = model.getReligion();
        profile.followingCount = model.getChildren();
        profile.followPostId = model.getSmoking();
        profile.likePostId = model.getDrinking();
        profile.commentPostId = model.getHeight();
        return profile;
    }

    public static List<Profile> toProfileList(List<ProfileModel> models) {
        List<Profile> profiles = new ArrayList<>();
        for (ProfileModel model : models) {
            profiles.add(toProfile(model));
        }
        return profiles;
    }
}
