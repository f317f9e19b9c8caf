package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.domain.models.ProfileModel;
import com.fenraria.huho.presentation.mapper.ProfileDataMapper;

/**
 * Sends a loaded profile to the edit-profile view. It reads presenter.view at callback time, not
 * at subscription, so it uses whichever view is attached when the result arrives.
 */
final class EditProfilePresenter$GetProfileSubscriber extends DefaultSubscriber<ProfileModel> {

    final EditProfilePresenter presenter;

    private EditProfilePresenter$GetProfileSubscriber(final EditProfilePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    // The byte argument is unused; it only selects this constructor.
    EditProfilePresenter$GetProfileSubscriber(final EditProfilePresenter presenter, final byte ignored) {
        this(presenter);
    }

    /**
     * Runs the base handler first. The domain model is then mapped to the view's profile type
     * before it is shown.
     */
    @Override
    public final void onNext(final ProfileModel profile) {
        super.onNext(profile);
        this.presenter.view.hideLoading();
        this.presenter.view.showProfile(ProfileDataMapper.toProfile(profile));
    }

    @Override
    public final void onError(final Throwable e) {
        super.onError(e);
        this.presenter.view.hideLoading();
    }
}
