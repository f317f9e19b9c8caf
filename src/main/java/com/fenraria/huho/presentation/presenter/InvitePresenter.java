package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.InviteInteractor;
import com.fenraria.huho.presentation.view.fragment.invites.factory.InviteFinalView;

import javax.inject.Inject;

/**
 * Holds the interactor and the view only. Callers start requests through inviteInteractor.
 */
public class InvitePresenter {

    public InviteInteractor inviteInteractor;

    public InviteFinalView view;

    @Inject
    public InvitePresenter(InviteInteractor inviteInteractor) {
        this.inviteInteractor = inviteInteractor;
    }
}
