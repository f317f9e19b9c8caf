/*
 * Backs an invite list screen. loadInvites fetches a page of invites and shows them after mapping,
 * and addConversation creates a conversation for one row. Each request runs with its own
 * subscriber, which keeps the presenter and, where needed, a row position or a reply action, and
 * calls the view when results arrive. InviteReplySubscriber picks the view update from its
 * InviteReplyEnum value. Every subscriber passes errors to showError on the view.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.AddConversationInteractor;
import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.domain.interactor.InviteListInteractor;
import com.fenraria.huho.domain.interactor.InviteReplyInteractor;
import com.fenraria.huho.domain.interactor.PostDelInteractor;
import com.fenraria.huho.presentation.mapper.InviteDataMapper;
import com.fenraria.huho.presentation.view.fragment.invites.invitelist.InvitesListView;

import java.util.List;

import javax.inject.Inject;

public class InviteListPresenter {

    public final InviteListInteractor inviteListInteractor;
    public final PostDelInteractor postDelInteractor;
    public final InviteReplyInteractor inviteReplyInteractor;
    public final AddConversationInteractor addConversationInteractor;
    /**
     * Assigned from outside. Every subscriber callback dereferences it, so it must be set before
     * any result arrives.
     */
    public InvitesListView view;

    @Inject
    public InviteListPresenter(InviteListInteractor inviteListInteractor,
            AddConversationInteractor addConversationInteractor,
            InviteReplyInteractor inviteReplyInteractor, PostDelInteractor postDelInteractor) {
        this.inviteListInteractor = inviteListInteractor;
        this.addConversationInteractor = addConversationInteractor;
        this.inviteReplyInteractor = inviteReplyInteractor;
        this.postDelInteractor = postDelInteractor;
    }

    /**
     * The order changes here: setParameters takes userId first, then listType and page, while this
     * method takes listType, page, userId.
     */
    public final void loadInvites(String listType, String page, long userId) {
        // For example, loadInvites("A", "2", 7L) becomes setParameters(7L, "A", "2").
        inviteListInteractor.setParameters(userId, listType, page)
                .execute(new InviteListSubscriber(this));
    }

    /**
     * position is not sent with the request. The subscriber keeps it and passes it to onStartChat
     * together with the new conversation id.
     */
    public final void addConversation(String memberIds, int position) {
        addConversationInteractor.setMemberIds(memberIds)
                .execute(new AddConvSubscriber(this, position));
    }

    /**
     * Opens the chat for the created conversation, passing on the position given to addConversation.
     */
    static final class AddConvSubscriber extends DefaultSubscriber<Long> {

        /**
         * Fixed at construction, so each addConversation call keeps its own row even if several
         * requests overlap.
         */
        private int position;
        final InviteListPresenter presenter;

        public AddConvSubscriber(final InviteListPresenter presenter,
                final int position) {
            super();
            this.presenter = presenter;
            this.position = position;
        }

        @Override
        public final void onNext(final Long id) {
            super.onNext(id);
            // For example, addConversation(ids, 3) followed by an emitted id of 42 calls
            // onStartChat(42, 3).
            this.presenter.view.onStartChat(id.longValue(), this.position);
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

    /**
     * Declared with a raw List, so the element type is not checked here. The list goes to
     * InviteDataMapper.toInviteList exactly as it was emitted.
     */
    static final class InviteListSubscriber extends DefaultSubscriber<List> {

        final InviteListPresenter presenter;

        InviteListSubscriber(final InviteListPresenter presenter) {
            super();
            this.presenter = presenter;
        }

        @Override
        public final void onNext(final List invites) {
            super.onNext(invites);
            this.presenter.view.showInvites(InviteDataMapper.toInviteList(invites));
        }

        @Override
        public final void onCompleted() {
            super.onCompleted();
        }

        @Override
        public final void onError(final Throwable e) {
            super.onError(e);
            this.presenter.view.showError((Exception) e);
        }
    }

    /**
     * Chooses how InviteReplySubscriber.onNext updates the view for the emitted id.
     */
    public enum InviteReplyEnum {

        ACCEPT,
        HIDE,
        DELETE
    }

    public static final class InviteReplySubscriber extends DefaultSubscriber<Long> {

        /**
         * Fixed at construction, so one subscriber always applies the same action.
         */
        InviteReplyEnum action;
        final InviteListPresenter presenter;

        public InviteReplySubscriber(final InviteListPresenter presenter,
                final InviteReplyEnum action) {
            super();
            this.presenter = presenter;
            this.action = action;
        }

        @Override
        public final void onNext(final Long inviteId) {
            super.onNext(inviteId);
            // The action must not be null, because a switch on a null enum throws
            // NullPointerException. HIDE treats the emitted id as a group id, DELETE treats it as
            // an invite id, and ACCEPT ignores it.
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
}
