package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.DefaultSubscriber;

/**
 * Opens the chat for the created conversation, passing on the type given to addConversation.
 */
final class InviteListPresenter$AddConvSubscriber extends DefaultSubscriber<Long> {

    private int type;
    final InviteListPresenter presenter;

    public InviteListPresenter$AddConvSubscriber(final InviteListPresenter presenter,
            final int type) {
        super();
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public final void onNext(final Long id) {
        super.onNext(id);
        // The id is unboxed here, so a null emission would throw NullPointerException.
        this.presenter.view.onStartChat(id.longValue(), this.type);
    }

    @Override
    public final void onCompleted() {
        super.onCompleted();
    }

    @Override
    public final void onError(final Throwable error) {
        super.onError(error);
        this.presenter.view.showError((Exception) error);
    }
}
