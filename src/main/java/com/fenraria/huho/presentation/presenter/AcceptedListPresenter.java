/*
 * Holds the interactors for the accepted-invites screen and two subscribers that turn their
 * results into view calls. A list result is mapped through InviteDataMapper and shown, and a reply
 * result tells the view the reply finished. The view field is read at callback time, so each
 * subscriber reports to whichever view is attached when its result arrives.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.domain.interactor.InviteListInteractor;
import com.fenraria.huho.domain.interactor.InviteReplyInteractor;
import com.fenraria.huho.presentation.mapper.InviteDataMapper;
import com.fenraria.huho.presentation.view.fragment.invites.invitelist.AcceptedListView;

import java.util.List;

import javax.inject.Inject;

public class AcceptedListPresenter {

    /**
     * The owning screen assigns this after construction. Neither subscriber checks it for null, so
     * it must be set before either one delivers a result.
     */
    public AcceptedListView view;

    public final InviteListInteractor inviteListInteractor;
    public final InviteReplyInteractor inviteReplyInteractor;

    @Inject
    public AcceptedListPresenter(InviteListInteractor inviteListInteractor, InviteReplyInteractor inviteReplyInteractor) {
        this.inviteListInteractor = inviteListInteractor;
        this.inviteReplyInteractor = inviteReplyInteractor;
    }

    public static final class AcceptedListSubscriber extends DefaultSubscriber {
        final AcceptedListPresenter presenter;

        public AcceptedListSubscriber(AcceptedListPresenter presenter) {
        	super();
        	this.presenter = presenter;
        }

        @Override
        public final void onError(Throwable throwable) {
        	super.onError(throwable);
        	// The throwable is cast to Exception, so this call only goes through for Exception
        	// instances and not for other Throwables.
        	presenter.view.showError((Exception) throwable);
        }

        @Override
        public final void onNext(Object value) {
        	// The emitted value is treated as a raw List and passed to the base class before it is
        	// mapped.
        	List list = (List) value;
        	super.onNext(list);
        	presenter.view.showInvites(InviteDataMapper.toInviteList(list));
        }
    }

    public static final class InviteReplySubscriber extends DefaultSubscriber {
        final AcceptedListPresenter presenter;

        public InviteReplySubscriber(AcceptedListPresenter presenter) {
        	super();
        	this.presenter = presenter;
        }

        @Override
        public final void onError(Throwable throwable) {
        	super.onError(throwable);
        	presenter.view.showError((Exception) throwable);
        }

        @Override
        public final void onNext(Object value) {
        	// Only the arrival of a Long matters here: its value goes to the base class, and the
        	// view only learns that the reply completed.
        	super.onNext((Long) value);
        	presenter.view.onInviteComplete();
        }
    }
}
