package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.AvatarUploadInteractor;
import com.fenraria.huho.presentation.view.fragment.settings.profile.avatar.EditAvatarView;

import javax.inject.Inject;

/**
 * Holds only the avatar upload interactor. view must be set before an upload subscriber reports
 * back.
 */
public class EditAvatarPresenter {

    public EditAvatarView view;

    public final AvatarUploadInteractor avatarUploadInteractor;

    @Inject
    public EditAvatarPresenter(AvatarUploadInteractor avatarUploadInteractor) {
        this.avatarUploadInteractor = avatarUploadInteractor;
    }

}
