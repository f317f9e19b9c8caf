package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.InviteListInteractor;
import com.fenraria.huho.domain.interactor.InviteReplyInteractor;
import com.fenraria.huho.presentation.view.fragment.invites.invitelist.AcceptedListView;

import javax.inject.Inject;

/**
 * Holds the invite interactors for the accepted list. view is public and assigned from outside,
 * and every subscriber callback reads it.
 */
public class AcceptedListPresenter {

    public AcceptedListView view;

    public final InviteListInteractor inviteListInteractor;
    public final InviteReplyInteractor inviteReplyInteractor;

    @Inject
    public AcceptedListPresenter(InviteListInteractor inviteListInteractor, InviteReplyInteractor inviteUseCases) {
        this.inviteListInteractor = inviteListInteractor;
        this.inviteReplyInteractor = inviteUseCases;
    }
}
