/*
 * Submits a phone field through the shared interactor and reports progress, errors and the next
 * step to the view. submitPhone shows progress, sets the field code and value, and executes with a
 * CODE-mode subscriber. The subscriber's mode decides what a Boolean result does to the view.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.domain.interactor.OfuInteractor;
import com.fenraria.huho.presentation.view.fragment.settings.profile.phone.EditPhoneView;

import javax.inject.Inject;

public class EditPhonePresenter {

    public EditPhoneView view;

    public final OfuInteractor ofuInteractor;

    @Inject
    public EditPhonePresenter(OfuInteractor ofuInteractor) {

        this.ofuInteractor = ofuInteractor;
    }


    public final void submitPhone(String fieldCode, String value) {

        // Progress is shown before the request starts. onError hides it, while in CODE mode onNext
        // moves to verification without hiding it.
        this.view.showProgress();

        ofuInteractor
                .setParameters(fieldCode, value)
                .execute(new OfuSubscriber(this, MODE.CODE));
    }

    /**
     * In PHONE mode a result only hides progress; in CODE mode it opens verification.
     */
    public enum MODE {
        PHONE,CODE
    }

    public static class OfuSubscriber extends DefaultSubscriber {
        final EditPhonePresenter presenter;
        MODE mode;

        public OfuSubscriber(EditPhonePresenter presenter, MODE mode) {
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
        public final void onNext(Object value) {
        	super.onNext((Boolean) value);
    		// The mode is fixed when the subscriber is built. For example, the subscriber created
    		// by submitPhone takes the CODE branch, so its result calls showVerification.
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
}
