/*
 * Drives a profile editing screen. loadProfile fetches a profile, and sendOfu submits one field
 * code and value pair. Each method shows the view's loading state before it calls its interactor.
 * The results come back through two nested subscribers, which hold the presenter and reach the
 * screen through its public view field. A loaded profile is mapped and shown. A successful field
 * send asks the view to reload the profile instead of hiding loading. Both error paths only hide
 * loading.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.domain.interactor.OfuInteractor;
import com.fenraria.huho.domain.interactor.ProfileInteractor;
import com.fenraria.huho.domain.models.ProfileModel;
import com.fenraria.huho.presentation.mapper.ProfileDataMapper;
import com.fenraria.huho.presentation.view.fragment.settings.profile.EditProfileView;

import javax.inject.Inject;

public class EditProfilePresenter {

    public final ProfileInteractor profileInteractor;
    public final OfuInteractor ofuInteractor;

    /**
     * Assigned from outside rather than injected. Both public methods and every subscriber
     * callback dereference it, so it must be set before loadProfile or sendOfu runs.
     */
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
                .execute(new GetProfileSubscriber(this));
    }

    /**
     * On success this presenter never hides loading itself: OfuSubscriber only calls the view's
     * reloadProfile. Loading is cleared here only when an error arrives.
     */
    public final void sendOfu(String fieldCode, String value) {
        view.showLoading();

        ofuInteractor.setParameters(fieldCode, value)
                .execute(new OfuSubscriber(this));
    }

    static final class GetProfileSubscriber extends DefaultSubscriber<ProfileModel> {

        final EditProfilePresenter presenter;

        GetProfileSubscriber(final EditProfilePresenter presenter) {
            super();
            this.presenter = presenter;
        }

        @Override
        public final void onNext(final ProfileModel profile) {
            // The base handler runs first. Loading is then cleared before the mapped profile is
            // handed to the view.
            super.onNext(profile);
            this.presenter.view.hideLoading();
            this.presenter.view.showProfile(ProfileDataMapper.toProfile(profile));
        }

        @Override
        public final void onError(final Throwable e) {
            // No error message reaches the view; it only leaves the loading state.
            super.onError(e);
            this.presenter.view.hideLoading();
        }
    }

    /**
     * Handles the Boolean result of sendOfu. The value is not inspected, so any emission reloads the
     * profile.
     */
    static class OfuSubscriber extends DefaultSubscriber<Boolean> {

        final EditProfilePresenter presenter;

        OfuSubscriber(final EditProfilePresenter presenter) {
            super();
            this.presenter = presenter;
        }

        @Override
        public final void onNext(final Boolean aBoolean) {
            super.onNext(aBoolean);
            // The emitted Boolean is not read, so true and false both lead to reloadProfile.
            this.presenter.view.reloadProfile();
        }

        @Override
        public final void onCompleted() {
            super.onCompleted();
        }

        @Override
        public final void onError(final Throwable e) {
            super.onError(e);
            this.presenter.view.hideLoading();
        }
    }
}
