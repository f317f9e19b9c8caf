package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.DefaultSubscriber;

/**
 * Reports that an invite reply was sent. The emitted Long is not used.
 */
public final class IncomingInvitePresenter$InviteReplySubscriber extends DefaultSubscriber<Long> {

    final IncomingInvitePresenter presenter;

    private IncomingInvitePresenter$InviteReplySubscriber(
            final IncomingInvitePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    // The byte argument is unused; it only selects this constructor.
    public IncomingInvitePresenter$InviteReplySubscriber(
            final IncomingInvitePresenter presenter, final byte ignored) {
        this(presenter);
    }

    @Override
    public final void onNext(final Long aLong) {
        super.onNext(aLong);
        this.presenter.view.onReplySent();
    }

    /**
     * The base handler runs first. The error is then handed to the view as an Exception.
     */
    @Override
    public final void onError(final Throwable e) {
        super.onError(e);
        this.presenter.view.showError((Exception) e);
    }
}
