/*
 * Builds a new SignupPresenter on each get call, passing it whatever the interactor provider
 * returns at that moment. Instances of this factory come only from create, because the constructor
 * is private.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.SignupInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignupPresenter_Factory implements Factory {

    private final Provider<SignupInteractor> interactorProvider;

    @Override
    public final Object get() {
        return new SignupPresenter(interactorProvider.get());
    }

    private SignupPresenter_Factory(Provider<SignupInteractor> interactorProvider) {
        // This check only runs when assertions are enabled.
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
    }

    public static Factory<SignupPresenter> create(Provider<SignupInteractor> interactorProvider) {
        return new SignupPresenter_Factory(interactorProvider);
    }
}
