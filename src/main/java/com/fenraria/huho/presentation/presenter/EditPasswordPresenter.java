/*
 * Holds the interactor used to change the password and a subscriber that turns its Boolean result
 * or its error into view updates. The progress indicator is hidden on both the result path and the
 * error path.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.domain.interactor.OfuInteractor;
import com.fenraria.huho.presentation.view.fragment.settings.profile.password.EditPasswordView;

import javax.inject.Inject;

public class EditPasswordPresenter {

    public EditPasswordView view;

    public final OfuInteractor ofuInteractor;

    @Inject
    public EditPasswordPresenter(OfuInteractor ofuInteractor) {
        this.ofuInteractor = ofuInteractor;
    }

    /**
     * Unlike the other subscribers here, this class is not final, though its three callbacks are.
     */
    public static class OfuSubscriber extends DefaultSubscriber {
        final EditPasswordPresenter presenter;

        public OfuSubscriber(EditPasswordPresenter presenter) {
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
        public final void onNext(Object value) {
        	// The Boolean is passed to the base class only, so both true and false lead to
        	// showSuccess.
        	super.onNext((Boolean) value);
        	presenter.view.showSuccess();
        	presenter.view.hideProgress();
        }

    }
}
