/*
 * Lets an incoming invite screen start a conversation, and defines the callback for invite
 * replies. addConversation passes member ids to AddConversationInteractor and keeps the
 * conversation name in an AddConvSubscriber. On success that subscriber opens the chat with the
 * returned id and the name. InviteReplySubscriber is public, for callers that execute the invite
 * reply interactor with it. On success it tells the view that the reply was sent. Both subscribers
 * forward errors to the view as exceptions.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.AddConversationInteractor;
import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.domain.interactor.InviteReplyInteractor;
import com.fenraria.huho.presentation.view.fragment.invites.incoming.IncomingInviteView;

import javax.inject.Inject;

public class IncomingInvitePresenter {

    public final AddConversationInteractor addConversationInteractor;
    public IncomingInviteView view;
    public final InviteReplyInteractor inviteReplyInteractor;

    @Inject
    public IncomingInvitePresenter(AddConversationInteractor addConversationInteractor,
            InviteReplyInteractor inviteReplyInteractor) {
        this.addConversationInteractor = addConversationInteractor;
        this.inviteReplyInteractor = inviteReplyInteractor;
    }

    /**
     * conversationName is not part of the request. It travels in the subscriber, so showChat
     * receives it together with the new conversation id.
     */
    public final void addConversation(String memberIds, String conversationName) {
        addConversationInteractor.setMemberIds(memberIds)
                .execute(new AddConvSubscriber(this, conversationName));
    }

    static final class AddConvSubscriber extends DefaultSubscriber<Long> {

        /**
         * Set once at construction and read only in onNext.
         */
        private String conversationName;
        final IncomingInvitePresenter presenter;

        public AddConvSubscriber(final IncomingInvitePresenter presenter,
                final String conversationName) {
            super();
            this.presenter = presenter;
            this.conversationName = conversationName;
        }

        @Override
        public final void onNext(final Long id) {
            super.onNext(id);
            // The emitted Long is unboxed into the id that showChat receives.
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

    public static final class InviteReplySubscriber extends DefaultSubscriber<Long> {

        final IncomingInvitePresenter presenter;

        public InviteReplySubscriber(
                final IncomingInvitePresenter presenter) {
            super();
            this.presenter = presenter;
        }

        @Override
        public final void onNext(final Long aLong) {
            super.onNext(aLong);
            // The emitted value is not read, so any emission reports the reply as sent.
            this.presenter.view.onReplySent();
        }

        @Override
        public final void onError(final Throwable e) {
            super.onError(e);
            this.presenter.view.showError((Exception) e);
        }
    }
}
