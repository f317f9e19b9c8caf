package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.OfuInteractor;
import com.fenraria.huho.domain.interactor.ProfileInteractor;
import com.fenraria.huho.presentation.view.fragment.settings.profile.EditProfileView;

import javax.inject.Inject;

/**
 * Drives the edit-profile screen. The view field must be set before loadProfile or sendOfu is
 * called, because both methods use it at once and their subscribers read it again on every
 * callback.
 */
public class EditProfilePresenter {

    public final ProfileInteractor profileInteractor;
    public final OfuInteractor ofuInteractor;

    public EditProfileView view;

    @Inject
    public EditProfilePresenter(OfuInteractor ofuInteractor, ProfileInteractor profileInteractor) {
        this.ofuInteractor = ofuInteractor;
        this.profileInteractor = profileInteractor;
    }

    /**
     * Shows the dialog first, then requests the profile for userId. The result reaches the view
     * through GetProfileSubscriber.
     */
    public final void loadProfile(final long userId) {
        view.showLoading();

        profileInteractor.setUserId(userId)
                .execute(new EditProfilePresenter$GetProfileSubscriber(this, (byte) 0));
    }

    public final void sendOfu(String tagOrId, String userName) {
        view.showLoading();

        ofuInteractor.setParameters(tagOrId, userName)
                .execute(new EditProfilePresenter$OfuSubscriber(this, (byte) 0));
    }
}
