package com.fenraria.huho.presentation.view.fragment.invites.invitelist;

import com.fenraria.huho.presentation.models.Invite;

import java.util.List;

/**
 * Implemented by AcceptedListFragment, which stores itself in presenter.view while its views
 * exist.
 */
public interface AcceptedListView {
    void showInvites(List<Invite> invites);
    void onInviteComplete();
    void showError(Exception e);
}
