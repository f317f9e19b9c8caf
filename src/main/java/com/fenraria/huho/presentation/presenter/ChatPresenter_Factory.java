/*
 * Produces ChatPresenter instances from five providers. create passes the providers to the private
 * constructor, which asserts each one is non-null before storing it. Every get call asks each
 * provider for a value and constructs a new presenter with them.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.DeleteMessage;
import com.fenraria.huho.domain.interactor.GetMessageList;
import com.fenraria.huho.domain.interactor.ImageUploadInteractor;
import com.fenraria.huho.domain.interactor.LoadMessagesHistory;
import com.fenraria.huho.domain.interactor.SendMessage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatPresenter_Factory implements Factory {
    /**
     * The fields are declared alphabetically; the constructor and get use the presenter's own
     * parameter order instead.
     */
    private final Provider<DeleteMessage> deleteMessageProvider;
    private final Provider<GetMessageList> getMessageListProvider;
    private final Provider<ImageUploadInteractor> imageUploadProvider;
    private final Provider<LoadMessagesHistory> loadMessagesHistoryProvider;
    private final Provider<SendMessage> sendMessageProvider;

    @Override
    public final Object get() {
        // The order is history loader, message list, send, delete, then image upload, matching
        // ChatPresenter's constructor; the providers are queried left to right in this order on
        // each call.
        return new ChatPresenter(loadMessagesHistoryProvider.get(),
                getMessageListProvider.get(), sendMessageProvider.get(),
                deleteMessageProvider.get(), imageUploadProvider.get());
    }

    private ChatPresenter_Factory(Provider<LoadMessagesHistory> loadMessagesHistoryProvider, Provider<GetMessageList> getMessageListProvider,
                                  Provider<SendMessage> sendMessageProvider, Provider<DeleteMessage> deleteMessageProvider,
                                  Provider<ImageUploadInteractor> imageUploadProvider) {
        // These assertions run only when the JVM flag that enables them is set; without it a null
        // provider is stored as is.
        assert loadMessagesHistoryProvider != null;
        this.loadMessagesHistoryProvider = loadMessagesHistoryProvider;
        assert getMessageListProvider != null;
        this.getMessageListProvider = getMessageListProvider;
        assert sendMessageProvider != null;
        this.sendMessageProvider = sendMessageProvider;
        assert deleteMessageProvider != null;
        this.deleteMessageProvider = deleteMessageProvider;
        assert imageUploadProvider != null;
        this.imageUploadProvider = imageUploadProvider;
    }

    public static Factory<ChatPresenter> create(Provider<LoadMessagesHistory> loadMessagesHistoryProvider,
                                 Provider<GetMessageList> getMessageListProvider, Provider<SendMessage> sendMessageProvider,
                                 Provider<DeleteMessage> deleteMessageProvider, Provider<ImageUploadInteractor> imageUploadProvider) {
        // The parameter order here mirrors the constructor, not the field declarations.
        return new ChatPresenter_Factory(loadMessagesHistoryProvider, getMessageListProvider, sendMessageProvider,
                deleteMessageProvider, imageUploadProvider);
    }
}
