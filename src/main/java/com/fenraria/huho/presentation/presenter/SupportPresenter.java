/*
 * Holds the use case that adds a conversation, and the support view. AddConvSubscriber maps the
 * use case's callbacks onto that view. On a result the dialog is hidden, the interactor
 * unsubscribed and the chat for the returned id opened. On an error the dialog is only hidden.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.AddConversationInteractor;
import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.presentation.view.fragment.settings.SupportView;

import javax.inject.Inject;

public class SupportPresenter {

    public final AddConversationInteractor interactor;

    public SupportView view;

    @Inject
    public SupportPresenter(AddConversationInteractor interactor) {
        this.interactor = interactor;
    }

    public static final class AddConvSubscriber extends DefaultSubscriber {

        final SupportPresenter presenter;

        public AddConvSubscriber(SupportPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public final void onNext(Object res) {
            // The emitted item must be a Long conversation id; any other type throws
            // ClassCastException before the view is touched.
            Long id = (Long) res;
            super.onNext(id);
            presenter.view.hideDialog();
            presenter.interactor.unsubscribe();
            presenter.view.openChat(id); }

        @Override
        public final void onCompleted() {
            super.onCompleted();
        }

        @Override
        public final void onError(Throwable e) {
            super.onError(e);
            presenter.view.hideDialog();
        }
    }
}
