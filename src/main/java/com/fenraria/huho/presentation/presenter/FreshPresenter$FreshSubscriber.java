package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.domain.models.ProfileModel;
import com.fenraria.huho.presentation.mapper.ProfileDataMapper;

import java.util.List;

/**
 * Sends a batch of profiles to the fresh view and hides the progress indicator when the stream
 * completes or fails.
 */
final class FreshPresenter$FreshSubscriber extends DefaultSubscriber<List<ProfileModel>> {

    final FreshPresenter presenter;

    private FreshPresenter$FreshSubscriber(final FreshPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    // The byte argument is unused; it only selects this constructor.
    FreshPresenter$FreshSubscriber(final FreshPresenter presenter, final byte ignored) {
        this(presenter);
    }

    @Override
    public final void onNext(final List<ProfileModel> users) {
        super.onNext(users);
        this.presenter.view.hideProgress();
        this.presenter.view.showProfiles(ProfileDataMapper.toProfileList(users));
    }

    /**
     * Progress is hidden before the base handler runs. onNext and onError call the base handler
     * first.
     */
    @Override
    public final void onCompleted() {
        this.presenter.view.hideProgress();
        super.onCompleted();
    }

    /**
     * Progress is hidden on this path as well, so it is cleared whether the stream ends normally
     * or with an error.
     */
    @Override
    public final void onError(final Throwable e) {
        super.onError(e);
        this.presenter.view.hideProgress();
        this.presenter.view.showError((Exception) e);
    }
}
