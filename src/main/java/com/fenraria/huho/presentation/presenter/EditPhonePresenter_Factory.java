package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.OfuInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPhonePresenter_Factory implements Factory {
    private final Provider<OfuInteractor> provider;

    @Override
    public final Object get() {
        // Each get() returns a new presenter.
        return new EditPhonePresenter(provider.get());
    }

    private EditPhonePresenter_Factory(Provider<OfuInteractor> provider1) {
    	super();
        // This is checked only with assertions enabled. create() is the only way to build this
        // factory.
        assert provider1 != null;
        provider = provider1;
    }

    public static Factory<EditPhonePresenter> create(Provider<OfuInteractor> provider) {
        return new EditPhonePresenter_Factory(provider);
    }
}
