package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.exception.DefaultErrorBundle;
import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.presentation.exception.ErrorMessageFactory;

/**
 * Routes signup results to the presenter's view. Every callback hides the progress indicator
 * first.
 */
public final class SignupPresenter$SignupActivitySubscriber extends DefaultSubscriber {

    final SignupPresenter presenter;

    private SignupPresenter$SignupActivitySubscriber(SignupPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The byte argument is ignored. It only separates this public constructor from the private one
     * it delegates to.
     */
    public SignupPresenter$SignupActivitySubscriber(SignupPresenter presenter, byte unused) {
        this(presenter);
    }

    @Override
    public final void onNext(Object res) {
        presenter.hideLoading();
        // Navigation happens on the first emitted value. onCompleted then only hides progress
        // again.
        presenter.view.navigateAfterSignup();
    }

    @Override
    public final void onCompleted() {
        presenter.hideLoading();
    }

    @Override
    public final void onError(Throwable e) {
        presenter.hideLoading();
        // e must be an Exception. Any other Throwable fails this cast before a message is shown.
        String error = ErrorMessageFactory.getErrorMessage(presenter.view.getContext(),
                new DefaultErrorBundle((Exception) e).getException());
        presenter.hideLoading();
        presenter.view.showMessage(error);
    }

}
