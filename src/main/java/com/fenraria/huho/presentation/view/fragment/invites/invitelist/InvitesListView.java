package com.fenraria.huho.presentation.view.fragment.invites.invitelist;

import com.fenraria.huho.presentation.models.Invite;

import java.util.List;

/**
 * Implemented by InvitesListFragment. There the pos argument of onStartChat is an index into its
 * invites list.
 */
public interface InvitesListView {
    void showInvites(List<Invite> invites);

    void onStartChat(long chatId, int pos);

    void showError(Exception e);

    void removeInviteByGroupId(long inviteGroup);

    void removeInviteById(long inviteId);

    void onReplySent();
}
