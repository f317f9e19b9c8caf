/*
 * Builds AcceptedListPresenter instances from two providers. The constructor is private, so create
 * is the only way to obtain the factory, and each get call constructs a new presenter from what
 * the providers supply at that moment.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.InviteListInteractor;
import com.fenraria.huho.domain.interactor.InviteReplyInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcceptedListPresenter_Factory implements Factory {
    private final Provider<InviteListInteractor> inviteListProvider;
    private final Provider<InviteReplyInteractor> inviteReplyProvider;

    @Override
    public final Object get() {
        // The provider order must match the constructor: the list interactor first, then the reply
        // interactor.
        return new AcceptedListPresenter(inviteListProvider.get(), inviteReplyProvider.get());
    }

    private AcceptedListPresenter_Factory(Provider<InviteListInteractor> inviteListProvider,
            Provider<InviteReplyInteractor> inviteReplyProvider) {
    	super();
        // These asserts only run when Java assertions are enabled; otherwise a null provider is
        // stored and surfaces only when get is called.
        assert inviteListProvider != null;
        this.inviteListProvider = inviteListProvider;
        assert inviteReplyProvider != null;
        this.inviteReplyProvider = inviteReplyProvider;
    }

    public static Factory<AcceptedListPresenter> create(Provider<InviteListInteractor> inviteListProvider,
            Provider<InviteReplyInteractor> inviteReplyProvider) {
        return new AcceptedListPresenter_Factory(inviteListProvider, inviteReplyProvider);
    }
}
