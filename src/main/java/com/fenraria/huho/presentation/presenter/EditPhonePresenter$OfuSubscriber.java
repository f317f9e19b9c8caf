package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.DefaultSubscriber;

public class EditPhonePresenter$OfuSubscriber extends DefaultSubscriber {
    final EditPhonePresenter presenter;
    /**
     * Fixed per subscriber. A null mode makes the switch throw NullPointerException on success.
     */
    EditPhonePresenter$MODE mode;

    public EditPhonePresenter$OfuSubscriber(EditPhonePresenter presenter, EditPhonePresenter$MODE mode) {
    	super();
    	this.presenter = presenter;
    	this.mode = mode;
    }

    @Override
    public final void onCompleted() {
    	super.onCompleted();
    }

    @Override
    public final void onError(Throwable throwable) {
    	super.onError(throwable);
    	// Errors are handled the same in both modes.
    	presenter.view.hideProgress();
    	presenter.view.showError((Exception) throwable);
    }

    @Override
    public final void onNext(Object obj) {
    	super.onNext((Boolean) obj);
		// There is no default branch, so a new MODE constant needs its own case or a success does
		// nothing.
		switch(mode) {
			case PHONE:
				presenter.view.hideProgress();
				break;
			case CODE:
		    	presenter.view.showVerification();
		    	break;
		}
    }

}
