package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.DefaultSubscriber;

public class EditPasswordPresenter$OfuSubscriber extends DefaultSubscriber {
    final EditPasswordPresenter presenter;

    public EditPasswordPresenter$OfuSubscriber(EditPasswordPresenter presenter) {
    	super();
    	this.presenter = presenter;
    }

    @Override
    public final void onCompleted() {
    	super.onCompleted();
    }

    @Override
    public final void onError(Throwable throwable) {
    	super.onError(throwable);
    	presenter.view.hideProgress();
    	presenter.view.showError((Exception) throwable);
    }

    @Override
    public final void onNext(Object obj) {
    	super.onNext((Boolean) obj);
    	presenter.view.showSuccess();
    	presenter.view.hideProgress();
    }

}
