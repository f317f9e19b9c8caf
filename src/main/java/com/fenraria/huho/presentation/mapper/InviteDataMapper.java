/*
 * Builds the screen's Invite list from domain InviteModel objects, one entry per model in the same
 * order; there is no reverse conversion.
 */
package com.fenraria.huho.presentation.mapper;

import com.fenraria.huho.domain.models.InviteModel;
import com.fenraria.huho.presentation.models.Invite;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads InviteModel as InviteEntityDataMapper fills it.
 */
public class InviteDataMapper {

    public static List<Invite> toInviteList(List<InviteModel> models) {
        List<Invite> invites = new ArrayList<>();
        for (InviteModel model : models) {
            Invite invite = new Invite();
            invite.inviteId = model.getInviteId();
            invite.groupId = model.getGroupId();
            // The model's sender fields fill the other* fields and username; company becomes
            // audience and activity becomes activityType.
            invite.otherId = model.getSenderId();
            invite.otherName = model.getSenderName();
            invite.otherPictureId = model.getSenderPhoto();
            invite.username = model.getSenderAlias();
            invite.activityType = model.getActivity();
            invite.audience = model.getCompany();
            invite.status = model.getStatus();
            invite.time = model.getTime();
            invites.add(invite);
        }
        return invites;
    }
}
