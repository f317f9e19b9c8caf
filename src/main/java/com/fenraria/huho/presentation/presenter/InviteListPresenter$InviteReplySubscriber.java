package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.DefaultSubscriber;

/**
 * The emitted Long is read according to the action: ACCEPT ignores it, HIDE treats it as a group
 * id, DELETE as an invite id.
 */
public final class InviteListPresenter$InviteReplySubscriber extends DefaultSubscriber<Long> {

    InviteListPresenter$InviteReplyEnum action;
    final InviteListPresenter presenter;

    public InviteListPresenter$InviteReplySubscriber(final InviteListPresenter presenter,
            final InviteListPresenter$InviteReplyEnum action) {
        super();
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public final void onNext(final Long inviteId) {
        super.onNext(inviteId);
        // A null action throws NullPointerException at this switch.
        switch (this.action) {
            case ACCEPT:
                this.presenter.view.onReplySent();
                break;
            case HIDE:
                this.presenter.view.removeInviteByGroupId(inviteId);
                break;
            case DELETE:
                this.presenter.view.removeInviteById(inviteId);
                break;
        }
    }

    @Override
    public final void onError(final Throwable e) {
        super.onError(e);
        this.presenter.view.showError((Exception) e);
    }
}
