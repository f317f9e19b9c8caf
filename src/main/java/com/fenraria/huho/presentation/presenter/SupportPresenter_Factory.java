/*
 * Builds a new SupportPresenter on each get call, passing it whatever the
 * AddConversationInteractor provider returns at that moment. Instances of this factory come only
 * from create, because the constructor is private.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.AddConversationInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportPresenter_Factory implements Factory {

    private final Provider<AddConversationInteractor> interactorProvider;

    @Override
    public final Object get() {
        return new SupportPresenter(interactorProvider.get());
    }

    private SupportPresenter_Factory(Provider<AddConversationInteractor> interactorProvider) {
        // This check only runs when assertions are enabled.
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
    }

    public static Factory<SupportPresenter> create(Provider<AddConversationInteractor> interactorProvider) {
        return new SupportPresenter_Factory(interactorProvider);
    }
}
