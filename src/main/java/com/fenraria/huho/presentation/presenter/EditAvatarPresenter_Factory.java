/*
 * Builds one new EditAvatarPresenter per get call from the upload interactor provider. create is
 * the only entry point, since the constructor is private.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.AvatarUploadInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditAvatarPresenter_Factory implements Factory {
    private final Provider<AvatarUploadInteractor> avatarUploadInteractorProvider;

    @Override
    public final Object get() {
    	return new EditAvatarPresenter(avatarUploadInteractorProvider.get());
    }

    private EditAvatarPresenter_Factory(Provider<AvatarUploadInteractor> avatarUploadInteractorProvider) {
        // This check is evaluated only when Java assertions are enabled.
        assert avatarUploadInteractorProvider != null;
        this.avatarUploadInteractorProvider = avatarUploadInteractorProvider;
    }

    public static Factory<EditAvatarPresenter> create(Provider<AvatarUploadInteractor> avatarUploadInteractorProvider) {
        return new EditAvatarPresenter_Factory(avatarUploadInteractorProvider);
    }
}
