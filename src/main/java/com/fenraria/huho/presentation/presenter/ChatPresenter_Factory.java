package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.DeleteMessage;
import com.fenraria.huho.domain.interactor.GetMessageList;
import com.fenraria.huho.domain.interactor.ImageUploadInteractor;
import com.fenraria.huho.domain.interactor.LoadMessagesHistory;
import com.fenraria.huho.domain.interactor.SendMessage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatPresenter_Factory implements Factory {
    private final Provider<DeleteMessage> deleteMessageProvider;
    private final Provider<GetMessageList> getMessageListProvider;
    private final Provider<ImageUploadInteractor> imageUploadProvider;
    private final Provider<LoadMessagesHistory> loadMessagesHistoryProvider;
    private final Provider<SendMessage> sendMessageProvider;

    @Override
    public final Object get() {
        // The order here is history, message list, send, delete, upload, which follows the
        // constructor rather than the field order. Each get() builds a new presenter with fresh
        // interactors.
        return new ChatPresenter(loadMessagesHistoryProvider.get(),
                getMessageListProvider.get(), sendMessageProvider.get(),
                deleteMessageProvider.get(), imageUploadProvider.get());
    }

    private ChatPresenter_Factory(Provider<LoadMessagesHistory> provider, Provider<GetMessageList> provider2,
                                  Provider<SendMessage> provider3, Provider<DeleteMessage> provider4,
                                  Provider<ImageUploadInteractor> provider5) {
        // These asserts run only with assertions enabled. When they are disabled, a null provider
        // goes unnoticed until get() throws NullPointerException.
        assert provider != null;
        loadMessagesHistoryProvider = provider;
        assert provider2 != null;
        getMessageListProvider = provider2;
        assert provider3 != null;
        sendMessageProvider = provider3;
        assert provider4 != null;
        deleteMessageProvider = provider4;
        assert provider5 != null;
        imageUploadProvider = provider5;
    }

    /**
     * The sole entry point for building this factory, since the constructor is private.
     */
    public static Factory<ChatPresenter> create(Provider<LoadMessagesHistory> provider,
                                 Provider<GetMessageList> provider2, Provider<SendMessage> provider3,
                                 Provider<DeleteMessage> provider4, Provider<ImageUploadInteractor> provider5) {
        return new ChatPresenter_Factory(provider, provider2, provider3,
                provider4, provider5);
    }
}
