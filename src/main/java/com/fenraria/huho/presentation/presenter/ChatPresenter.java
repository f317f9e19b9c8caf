package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.DeleteMessage;
import com.fenraria.huho.domain.interactor.GetMessageList;
import com.fenraria.huho.domain.interactor.ImageUploadInteractor;
import com.fenraria.huho.domain.interactor.LoadMessagesHistory;
import com.fenraria.huho.domain.interactor.SendMessage;
import com.fenraria.huho.presentation.view.fragment.chat.chatfragment.ChatView;

import javax.inject.Inject;

/**
 * view may be null, and the subscribers check it before use. The five interactors are fixed at
 * injection.
 */
public class ChatPresenter {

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
     * chatId and timeStamp are passed straight to the interactor. The result goes to the profile
     * subscriber and is shown through showProfiles.
     */
    public final void loadHistory(long chatId, long timeStamp) {

        this.loadMessagesHistory.setParameters(chatId, timeStamp).execute(new ChatPresenter$ProfilesListSubscriber(this));

    }
}
