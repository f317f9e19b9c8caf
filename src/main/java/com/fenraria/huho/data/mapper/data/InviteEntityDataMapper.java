/*
 * Turns each InviteEntity into a new InviteModel, keeping list order. The entity's userId,
 * nickname, avatarId and alias fill the sender fields; group, activity, company, status and time
 * copy across by name.
 */
package com.fenraria.huho.data.mapper.data;

import com.fenraria.huho.data.entity.InviteEntity;
import com.fenraria.huho.domain.models.InviteModel;

import java.util.ArrayList;
import java.util.List;

/**
 * InviteModel's sender fields hold the other user of the invite.
 */
public class InviteEntityDataMapper {

    public static List<InviteModel> toModels(List<InviteEntity> entities) {
        List<InviteModel> models = new ArrayList<>();
        for (InviteEntity entity : entities) {
            // The no-argument constructor is used here, so inviteId arrives through its setter
            // like every other field.
            InviteModel model = new InviteModel();
            model.setInviteId(entity.inviteId);
            model.setGroupId(entity.groupId);
            model.setSenderId(entity.userId);
            model.setSenderName(entity.nickname);
            model.setSenderPhoto(entity.avatarId);
            model.setSenderAlias(entity.alias);
            model.setActivity(entity.activity);
            model.setCompany(entity.company);
            model.setStatus(entity.status);
            model.setTime(entity.time);
            models.add(model);
        }
        return models;
    }
}
