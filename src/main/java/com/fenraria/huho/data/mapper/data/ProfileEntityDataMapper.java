/*
 * Maps a ProfileEntity to a ProfileModel field by field, and a list entry by entry through the
 * same toModel. The renames are nickname to name and updateTime to lastSeenAt; the counts, post
 * ids, contact fields, gender, about and distance copy across unchanged.
 */
package com.fenraria.huho.data.mapper.data;

import com.fenraria.huho.data.entity.ProfileEntity;
import com.fenraria.huho.domain.models.ProfileModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills ProfileModel from the reply's profile (ProfileDataMapper reads it the same way).
 */
public class ProfileEntityDataMapper {

    /**
     * Null stays null (a shake that found nobody).
     */
    public static ProfileModel toModel(ProfileEntity entity) {
        if (entity == null) {
            return null;
        }
        ProfileModel model = new ProfileModel(entity.userId);
        model.setName(entity.nickname);
        model.setAlias(entity.alias);
        model.setAvatarId(entity.avatarId);
        model.setGender(entity.gender);
        // The entity's updateTime becomes the model's lastSeenAt; no other time field is set.
        model.setLastSeenAt(entity.updateTime);
        model.setCommentPostId(entity.commentPostId);
        model.setBirthday(entity.birthday);  // yyyyMMdd
        model.setEmail(entity.email);
        model.setPhone(entity.phone);
        model.setAbout(entity.about);
        model.setInvitesCount(entity.invitesCount);
        model.setFollowersCount(entity.followersCount);
        model.setFollowingCount(entity.followingCount);
        model.setFollowPostId(entity.followPostId);
        model.setLikePostId(entity.likePostId);
        model.setDistance(entity.distance);
        return model;
    }

    public static List<ProfileModel> toModels(List<ProfileEntity> entities) {
        List<ProfileModel> models = new ArrayList<>();
        for (ProfileEntity entity : entities) {
            // A null entry becomes a null model at the same index, so the result always has the
            // input's size and order.
            models.add(toModel(entity));
        }
        return models;
    }
}
