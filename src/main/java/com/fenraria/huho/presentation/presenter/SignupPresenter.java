/*
 * Holds the signup use case and the view it reports to, and SignupActivitySubscriber turns the use
 * case's callbacks into view calls. Every callback first hides the progress indicator. A result
 * then navigates on, and an error is turned into message text through ErrorMessageFactory and
 * shown. The public view field has no setter here, so it must be assigned before any callback
 * arrives.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.exception.DefaultErrorBundle;
import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.domain.interactor.SignupInteractor;
import com.fenraria.huho.presentation.exception.ErrorMessageFactory;
import com.fenraria.huho.presentation.view.fragment.auth.SignupView;

import javax.inject.Inject;

public class SignupPresenter {

    public final SignupInteractor signupUseCase;

    public SignupView view;

    @Inject
    public SignupPresenter(SignupInteractor interactor) {
        this.signupUseCase = interactor;
    }

    final void hideLoading() {
        view.hideProgress();
    }

    public static final class SignupActivitySubscriber extends DefaultSubscriber {

        final SignupPresenter presenter;

        public SignupActivitySubscriber(SignupPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public final void onNext(Object res) {
            presenter.hideLoading();
            // Any emitted item counts as success, and its value is not read.
            presenter.view.navigateAfterSignup();
        }

        @Override
        public final void onCompleted() {
            presenter.hideLoading();
        }

        @Override
        public final void onError(Throwable e) {
            presenter.hideLoading();
            String error = ErrorMessageFactory.getErrorMessage(presenter.view.getContext(),
                    new DefaultErrorBundle((Exception) e).getException());
            presenter.hideLoading();
            presenter.view.showMessage(error);
        }

    }
}
