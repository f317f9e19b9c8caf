package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.DefaultSubscriber;

/**
 * Keeps the name given to addConversation so that showChat gets both the new conversation id and
 * that name.
 */
final class IncomingInvitePresenter$AddConvSubscriber extends DefaultSubscriber<Long> {

    private String conversationName;
    final IncomingInvitePresenter presenter;

    public IncomingInvitePresenter$AddConvSubscriber(final IncomingInvitePresenter presenter,
            final String conversationName) {
        super();
        this.presenter = presenter;
        this.conversationName = conversationName;
    }

    @Override
    public final void onNext(final Long id) {
        super.onNext(id);
        // The id is unboxed here, so a null emission would throw NullPointerException.
        this.presenter.view.showChat(id.longValue(), this.conversationName);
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
