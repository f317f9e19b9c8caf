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
        // Each get() pulls interactors from the providers anew, so the providers' bindings decide
        // how long they live.
        return new AcceptedListPresenter(inviteListProvider.get(), inviteReplyProvider.get());
    }

    private AcceptedListPresenter_Factory(Provider<InviteListInteractor> provider,
            Provider<InviteReplyInteractor> provider2) {
    	super();
        // Null providers are caught only when assertions are enabled. Otherwise get() fails later
        // with NullPointerException.
        assert provider != null;
        inviteListProvider = provider;
        assert provider2 != null;
        inviteReplyProvider = provider2;
    }

    /**
     * The only way to build this factory, since the constructor is private.
     */
    public static Factory<AcceptedListPresenter> create(Provider<InviteListInteractor> provider,
            Provider<InviteReplyInteractor> provider2) {
        return new AcceptedListPresenter_Factory(provider, provider2);
    }
}
