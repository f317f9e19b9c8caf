package com.fenraria.huho.data.mapper.data;

import com.fenraria.huho.data.entity.InviteEntity;
import com.fenraria.huho.domain.models.InviteModel;

import java.util.ArrayList;
import java.util.List;

/**
 * InviteModel's fields: inviteId the invite (pi), chatId its group (ig), senderId / senderName /
 * senderPhoto / title the other user's id, name, picture id and login name (oi, on, ov, oa), body
 * the activity code (iac), token the company code (ico), expiresAt the invite's time (idt).
 */
public class InviteEntityDataMapper {

    public static List<InviteModel> toModels(List<InviteEntity> entities) {
        List<InviteModel> models = new ArrayList<>();
        for (InviteEntity entity : entities) {
            InviteModel model = new InviteModel();
            model.setInviteId(entity.inviteId);
            model.setChatId(entity.groupId);
            model.setSenderId(entity.userId);
            model.setSenderName(entity.nickname);
            model.setSenderPhoto(entity.avatarId);
            model.setTitle(entity.alias);
            model.setBody(entity.activity);
            model.setToken(entity.company);
            model.setStatus(entity.status);
            model.setExpiresAt(entity.time);
            models.add(model);
        }
        return models;
    }
}
