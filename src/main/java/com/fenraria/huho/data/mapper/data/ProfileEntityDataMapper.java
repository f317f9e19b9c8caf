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
        model.setSurname(entity.avatarUrl);      // oa login name
        model.setAvatarUrl(entity.version);      // ov picture id
        model.setBodyType(entity.gender);        // og
        model.setLastSeenAt(entity.updateTime);  // tu
        model.setHeight(entity.sexMode);         // osm own comment post
        model.setCity(entity.email);             // of birth date yyyyMMdd
        model.setCountry(entity.mood);           // om e-mail
        model.setOccupation(entity.phone);       // oe
        model.setAbout(entity.tags);             // ot
        model.setEducation(entity.city);         // oci invites
        model.setReligion(entity.cityFrom);      // ocfe followers
        model.setChildren(entity.cityFromId);    // ocfi following
        model.setSmoking(entity.sexFlag);        // osf own follow post
        model.setDrinking(entity.sexLevel);      // osl own like post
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
