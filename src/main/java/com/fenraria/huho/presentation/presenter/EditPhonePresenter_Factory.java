/*
 * Returns a new EditPhonePresenter for each get call, built with the interactor the provider
 * gives. The factory is obtained only through create.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.OfuInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPhonePresenter_Factory implements Factory {
    private final Provider<OfuInteractor> ofuInteractorProvider;

    @Override
    public final Object get() {
        return new EditPhonePresenter(ofuInteractorProvider.get());
    }

    private EditPhonePresenter_Factory(Provider<OfuInteractor> ofuInteractorProvider) {
    	super();
        // This check runs only when the JVM enables assertions.
        assert ofuInteractorProvider != null;
        this.ofuInteractorProvider = ofuInteractorProvider;
    }

    public static Factory<EditPhonePresenter> create(Provider<OfuInteractor> ofuInteractorProvider) {
        return new EditPhonePresenter_Factory(ofuInteractorProvider);
    }
}
