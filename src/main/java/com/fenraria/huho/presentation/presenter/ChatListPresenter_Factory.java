/*
 * Supplies ChatListPresenter instances from three providers. The private constructor asserts each
 * provider before storing it, and create exposes that constructor. Each get call pulls one value
 * from every provider and builds a new presenter.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.AddConversationInteractor;
import com.fenraria.huho.domain.interactor.ChatListInteractor;
import com.fenraria.huho.domain.interactor.LoadChatsList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatListPresenter_Factory implements Factory {
    /**
     * The fields are declared in a different order than the constructor takes them; only the
     * constructor and get decide the order that matters.
     */
    private final Provider<AddConversationInteractor> addConversationProvider;
    private final Provider<ChatListInteractor> chatListInteractorProvider;
    private final Provider<LoadChatsList> loadChatsListProvider;

    @Override
    public final Object get() {
        // The arguments follow the presenter constructor: the chat list loader, then the list
        // interactor, then the conversation-adding interactor.
        return new ChatListPresenter(loadChatsListProvider.get(),
                chatListInteractorProvider.get(), addConversationProvider.get());
    }

    private ChatListPresenter_Factory(Provider<LoadChatsList> loadChatsListProvider, Provider<ChatListInteractor> chatListInteractorProvider,
            Provider<AddConversationInteractor> addConversationProvider) {
        // Each of these checks runs only when the JVM has assertions enabled.
        assert loadChatsListProvider != null;
        this.loadChatsListProvider = loadChatsListProvider;
        assert chatListInteractorProvider != null;
        this.chatListInteractorProvider = chatListInteractorProvider;
        assert addConversationProvider != null;
        this.addConversationProvider = addConversationProvider;
    }

    public static Factory<ChatListPresenter> create(Provider<LoadChatsList> loadChatsListProvider,
            Provider<ChatListInteractor> chatListInteractorProvider, Provider<AddConversationInteractor> addConversationProvider) {
        return new ChatListPresenter_Factory(loadChatsListProvider, chatListInteractorProvider, addConversationProvider);
    }
}
