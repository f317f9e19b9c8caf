package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.AvatarUploadInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditAvatarPresenter_Factory implements Factory {
    private final Provider<AvatarUploadInteractor> provider;

    @Override
    public final Object get() {
    	// Each get() returns a new presenter, with the interactor drawn from the provider each
    	// time.
    	return new EditAvatarPresenter(provider.get());
    }

    private EditAvatarPresenter_Factory(Provider<AvatarUploadInteractor> provider1) {
        // This is checked only when the JVM runs with assertions enabled.
        assert provider1 != null;
        provider = provider1;
    }

    public static Factory<EditAvatarPresenter> create(Provider<AvatarUploadInteractor> provider) {
        return new EditAvatarPresenter_Factory(provider);
    }
}
