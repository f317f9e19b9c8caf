/*
 * Keeps an InviteInteractor and an InviteFinalView, and defines InviteSubscriber for callers that
 * execute that interactor with it. Any emitted Boolean makes the view show its sending state,
 * whatever its value. On error the exception is wrapped in a DefaultErrorBundle, and
 * ErrorMessageFactory turns it into a text message using the view's context. The view then
 * displays that message.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.exception.DefaultErrorBundle;
import com.fenraria.huho.domain.exception.ErrorBundle;
import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.domain.interactor.InviteInteractor;
import com.fenraria.huho.presentation.exception.ErrorMessageFactory;
import com.fenraria.huho.presentation.view.fragment.invites.factory.InviteFinalView;

import javax.inject.Inject;

public class InvitePresenter {

    public InviteInteractor inviteInteractor;

    public InviteFinalView view;

    @Inject
    public InvitePresenter(InviteInteractor inviteInteractor) {
        this.inviteInteractor = inviteInteractor;
    }

    public static class InviteSubscriber extends DefaultSubscriber<Boolean> {

        final InvitePresenter presenter;

        public InviteSubscriber(final InvitePresenter presenter) {
            super();
            this.presenter = presenter;
        }

        @Override
        public final void onNext(final Boolean aBoolean) {
            super.onNext(aBoolean);
            // The Boolean is not read, so false triggers showSending just as true does.
            this.presenter.view.showSending();
        }

        @Override
        public final void onCompleted() {
            super.onCompleted();
        }

        @Override
        public final void onError(final Throwable e) {
            super.onError(e);
            // Building the message needs the view's context, so the view must still be set when an
            // error arrives.
            ErrorBundle errorBundle = new DefaultErrorBundle((Exception) e);
            final String errorMessage = ErrorMessageFactory
                    .getErrorMessage(this.presenter.view.getContext(), errorBundle.getException());
            this.presenter.view.showError(errorMessage);
        }
    }
}
