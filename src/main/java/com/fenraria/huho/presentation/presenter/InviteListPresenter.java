package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.AddConversationInteractor;
import com.fenraria.huho.domain.interactor.InviteListInteractor;
import com.fenraria.huho.domain.interactor.InviteReplyInteractor;
import com.fenraria.huho.domain.interactor.PostDelInteractor;
import com.fenraria.huho.presentation.view.fragment.invites.invitelist.InvitesListView;

import javax.inject.Inject;

/**
 * Only loading invites and creating conversations start requests here. postDelInteractor and
 * inviteReplyInteractor are exposed for callers to run themselves.
 */
public class InviteListPresenter {

    public final InviteListInteractor inviteListInteractor;
    public final PostDelInteractor postDelInteractor;
    public final InviteReplyInteractor inviteReplyInteractor;
    public final AddConversationInteractor addConversationInteractor;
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
     * The order changes here: setParameters takes fromMs first, then day and count, while this
     * method takes day, count, fromMs.
     */
    public final void loadInvites(String day, String count, long fromMs) {
        inviteListInteractor.setParameters(fromMs, day, count)
                .execute(new InviteListPresenter$InviteListSubscriber(this, (byte) 0));
    }

    /**
     * type is not sent with the request. The subscriber keeps it and passes it to showChat
     * together with the new conversation id.
     */
    public final void addConversation(String tagOrId, int type) {
        addConversationInteractor.setMemberIds(tagOrId)
                .execute(new InviteListPresenter$AddConvSubscriber(this, type));
    }
}
