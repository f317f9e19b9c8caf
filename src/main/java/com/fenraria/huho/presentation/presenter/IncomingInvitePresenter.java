package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.AddConversationInteractor;
import com.fenraria.huho.domain.interactor.InviteReplyInteractor;
import com.fenraria.huho.presentation.view.fragment.invites.incoming.IncomingInviteView;

import javax.inject.Inject;

/**
 * Only addConversation starts a request here. inviteReplyInteractor is exposed for callers to run
 * themselves.
 */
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
     * conversationName is not sent with the request. The subscriber keeps it and passes it to
     * showChat together with the returned conversation id.
     */
    public final void addConversation(String userId, String conversationName) {
        addConversationInteractor.setMemberIds(userId)
                .execute(new IncomingInvitePresenter$AddConvSubscriber(this, conversationName));
    }
}
