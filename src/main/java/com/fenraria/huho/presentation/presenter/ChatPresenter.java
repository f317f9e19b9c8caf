/*
 * Wires five message interactors into a chat screen and defines the subscribers that route their
 * results to the view. loadHistory is the only method here that starts work: it sets the chat and
 * cursor parameters on the history interactor and executes it with a profile subscriber, whose
 * list ends up in showProfiles. The message list subscriber maps lists to showMessages.
 * MessageListener unsubscribes the history interactor on a single message or on an error. Each
 * subscriber reads the view field when its result arrives, and the list subscribers skip the view
 * when it is null.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.domain.interactor.DeleteMessage;
import com.fenraria.huho.domain.interactor.GetMessageList;
import com.fenraria.huho.domain.interactor.ImageUploadInteractor;
import com.fenraria.huho.domain.interactor.LoadMessagesHistory;
import com.fenraria.huho.domain.interactor.SendMessage;
import com.fenraria.huho.domain.models.MessageModel;
import com.fenraria.huho.presentation.mapper.MessagesDataMapper;
import com.fenraria.huho.presentation.mapper.ProfileDataMapper;
import com.fenraria.huho.presentation.view.fragment.chat.chatfragment.ChatView;

import java.util.List;

import javax.inject.Inject;

public class ChatPresenter {

    /**
     * Null is allowed here: the list subscribers check it and drop results while no view is
     * attached.
     */
    public ChatView view;
    public final LoadMessagesHistory loadMessagesHistory;
    public final GetMessageList getMessageList;
    public final SendMessage sendMessage;
    public final DeleteMessage deleteMessage;
    public final ImageUploadInteractor imageUploadInteractor;

    @Inject
    public ChatPresenter(LoadMessagesHistory loadMessagesHistory, GetMessageList getMessageList,
                         SendMessage sendMessage, DeleteMessage deleteMessage, ImageUploadInteractor imageUploadInteractor) {
        this.loadMessagesHistory = loadMessagesHistory;
        this.getMessageList = getMessageList;
        this.sendMessage = sendMessage;
        this.deleteMessage = deleteMessage;
        this.imageUploadInteractor = imageUploadInteractor;

    }

    /**
     * chatId and beforeMessageId are passed straight to the interactor. The result goes to the profile
     * subscriber and is shown through showProfiles.
     */
    public final void loadHistory(long chatId, long beforeMessageId) {

        this.loadMessagesHistory.setParameters(chatId, beforeMessageId).execute(new ProfilesListSubscriber(this));

    }

    /**
     * Maps each emitted raw list with MessagesDataMapper before showing it. Both errors and lists
     * go to the base class first.
     */
    public static final class MessageListSubscriber extends DefaultSubscriber {
        final ChatPresenter presenter;

        public MessageListSubscriber(ChatPresenter presenter) {
        	super();
        	this.presenter = presenter;
        }

        @Override
        public final void onError(Throwable throwable) {
        	super.onError(throwable);
            if (presenter.view != null) {
                presenter.view.showError((Exception) throwable);
            }
        }

        @Override
        public final void onNext(Object value) {
        	List list = (List) value;
        	super.onNext(list);
            if (presenter.view != null) {
                presenter.view.showMessages(MessagesDataMapper.toMessageList(list));
            }
        }
    }

    /**
     * Makes no view calls. A received MessageModel and an error both end by unsubscribing the
     * presenter's history interactor.
     */
    public static final class MessageListener extends DefaultSubscriber {
        final ChatPresenter presenter;

        public MessageListener(ChatPresenter presenter) {
        	super();
        	this.presenter = presenter;
        }

        @Override
        public final void onError(Throwable throwable) {
        	super.onError(throwable);
        	// This is the same step as in onNext, so the history load is unsubscribed whether this
        	// stream succeeds or fails.
        	presenter.loadMessagesHistory.unsubscribe();
        }

        @Override
        public final void onNext(Object value) {
        	super.onNext((MessageModel) value);
        	presenter.loadMessagesHistory.unsubscribe();
        }
    }

    /**
     * Overrides only onNext, so its errors reach only the base class and are never shown in the
     * view.
     */
    static final class ProfilesListSubscriber extends DefaultSubscriber {
        final ChatPresenter presenter;

        ProfilesListSubscriber(ChatPresenter presenter) {
        	super();
            this.presenter = presenter;
        }

        @Override
        public final void onNext(Object value) {
            List list = (List) value;
            super.onNext(list);
            if (presenter.view != null) {
                presenter.view.showProfiles(ProfileDataMapper.toProfileList(list));
            }
        }
    }
}
