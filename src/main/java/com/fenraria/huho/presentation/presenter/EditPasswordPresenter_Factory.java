package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.OfuInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPasswordPresenter_Factory implements Factory {
    private final Provider<OfuInteractor> provider;

    @Override
    public final Object get() {
        // Each get() creates a new presenter from whatever interactor the provider supplies.
        return new EditPasswordPresenter(provider.get());
    }

    private EditPasswordPresenter_Factory(Provider<OfuInteractor> provider1) {
    	super();
        // This is enforced only when assertions are enabled.
        assert provider1 != null;
        provider = provider1;
    }

    public static Factory<EditPasswordPresenter> create(Provider<OfuInteractor> provider) {
        return new EditPasswordPresenter_Factory(provider);
    }
}
