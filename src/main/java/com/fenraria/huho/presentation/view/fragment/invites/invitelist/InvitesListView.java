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

    /**
     * The parameter is named otherId here, but the fragment's implementation treats it as an
     * invite group id.
     */
    void removeInviteByGroupId(long otherId);

    void removeInviteById(long inviteId);

    void onReplySent();
}
