package com.fenraria.huho.data.mapper.data;

import com.fenraria.huho.data.entity.ProfileEntity;
import com.fenraria.huho.domain.models.ProfileModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Which ProfileModel field carries which reply key (ProfileDataMapper reads them the same way).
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
        model.setName(entity.nickname);          // on
        model.setSurname(entity.alias);      // oa login name
        model.setAvatarUrl(entity.avatarId);      // ov picture id
        model.setBodyType(entity.gender);        // og
        model.setLastSeenAt(entity.updateTime);  // tu
        model.setHeight(entity.commentPostId);         // osm own comment post
        model.setCity(entity.birthday);             // of birth date yyyyMMdd
        model.setCountry(entity.email);           // om e-mail
        model.setOccupation(entity.phone);       // oe
        model.setAbout(entity.about);             // ot
        model.setEducation(entity.invitesCount);         // oci invites
        model.setReligion(entity.followersCount);      // ocfe followers
        model.setChildren(entity.followingCount);    // ocfi following
        model.setSmoking(entity.followPostId);        // osf own follow post
        model.setDrinking(entity.likePostId);      // osl own like post
        model.setScore(entity.distance);         // dist
        return model;
    }

    public static List<ProfileModel> toModels(List<ProfileEntity> entities) {
        List<ProfileModel> models = new ArrayList<>();
        for (ProfileEntity entity : entities) {
            models.add(toModel(entity));
        }
        return models;
    }
}
