package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.AddConversationInteractor;
import com.fenraria.huho.domain.interactor.ChatListInteractor;
import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.domain.interactor.LoadChatsList;
import com.fenraria.huho.presentation.view.fragment.chat.list.ChatListView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * view is public and set from outside. Subscribers read it on callbacks, and only some of them
 * check it for null.
 */
public class ChatListPresenter {

    public ChatListView view;

    public final LoadChatsList loadChatsList;
    public final ChatListInteractor chatListInteractor;
    public final AddConversationInteractor addConversationInteractor;

    @Inject
    ChatListPresenter(LoadChatsList loadChatsList, ChatListInteractor chatListInteractor,
                      AddConversationInteractor addConversationInteractor) {
        this.loadChatsList = loadChatsList;
        this.chatListInteractor = chatListInteractor;
        this.addConversationInteractor = addConversationInteractor;
    }

    /**
     * Loads the chat list and shows it in the view.
     */
    public final void loadChats() {

        // This subscriber never reaches the view. Only the chat list subscriber below updates it.
        this.loadChatsList.execute(new DefaultSubscriber<Long>());

        // Work is subscribed on Schedulers.io() and results are delivered on the Android main
        // thread, where view calls must happen.
        this.chatListInteractor.subscribe(Schedulers.io(), AndroidSchedulers.mainThread(), new ChatListPresenter$ChatListSubscriber(this));

    }
}
