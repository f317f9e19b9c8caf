package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.DefaultSubscriber;

/**
 * Handles the Boolean result of sendOfu. The value is not inspected, so any emission reloads the
 * profile.
 */
class EditProfilePresenter$OfuSubscriber extends DefaultSubscriber<Boolean> {

    final EditProfilePresenter presenter;

    private EditProfilePresenter$OfuSubscriber(final EditProfilePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    // The byte argument is unused; it only selects this constructor.
    EditProfilePresenter$OfuSubscriber(final EditProfilePresenter presenter, final byte ignored) {
        this(presenter);
    }

    @Override
    public final void onNext(final Boolean aBoolean) {
        super.onNext(aBoolean);
        this.presenter.view.reloadProfile();
    }

    @Override
    public final void onCompleted() {
        super.onCompleted();
    }

    /**
     * The base handler runs before the view is updated, in the same order as onNext.
     */
    @Override
    public final void onError(final Throwable e) {
        super.onError(e);
        this.presenter.view.hideLoading();
    }
}
