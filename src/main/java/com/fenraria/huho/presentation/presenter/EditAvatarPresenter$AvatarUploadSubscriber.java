package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.DefaultSubscriber;

public final class EditAvatarPresenter$AvatarUploadSubscriber extends DefaultSubscriber {
    final EditAvatarPresenter presenter;

    public EditAvatarPresenter$AvatarUploadSubscriber(EditAvatarPresenter presenter) {
    	super();
    	this.presenter = presenter;
    }

    @Override
    public final void onError(Throwable throwable) {
    	super.onError(throwable);
        // Loading is hidden on both success and error. The emitted String is only passed on to
        // super.
        presenter.view.hideLoading();
        presenter.view.showError((Exception) throwable);
    }

    @Override
    public final void onNext(Object obj) {
    	super.onNext((String) obj);
    	presenter.view.hideLoading();
    	presenter.view.showSuccess();
    }
}
