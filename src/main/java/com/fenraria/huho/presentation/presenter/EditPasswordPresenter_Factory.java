/*
 * Creates a fresh EditPasswordPresenter from the provider's interactor on every get call. The
 * private constructor is reached through create.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.OfuInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPasswordPresenter_Factory implements Factory {
    private final Provider<OfuInteractor> ofuInteractorProvider;

    @Override
    public final Object get() {
        return new EditPasswordPresenter(ofuInteractorProvider.get());
    }

    private EditPasswordPresenter_Factory(Provider<OfuInteractor> ofuInteractorProvider) {
    	super();
        // This check is active only when assertions are enabled.
        assert ofuInteractorProvider != null;
        this.ofuInteractorProvider = ofuInteractorProvider;
    }

    public static Factory<EditPasswordPresenter> create(Provider<OfuInteractor> ofuInteractorProvider) {
        return new EditPasswordPresenter_Factory(ofuInteractorProvider);
    }
}
