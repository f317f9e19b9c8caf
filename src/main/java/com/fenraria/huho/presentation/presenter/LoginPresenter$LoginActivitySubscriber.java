package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.exception.DefaultErrorBundle;
import com.fenraria.huho.domain.exception.ErrorBundle;
import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.presentation.exception.ErrorMessageFactory;

/**
 * Unlike the other subscribers here, this one never calls the base onNext or onError, so
 * DefaultSubscriber's handling of those events does not run.
 */
public final class LoginPresenter$LoginActivitySubscriber extends DefaultSubscriber<Object> {

    final LoginPresenter presenter;

    private LoginPresenter$LoginActivitySubscriber(final LoginPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    // The byte argument is unused; it only selects this constructor.
    public LoginPresenter$LoginActivitySubscriber(final LoginPresenter presenter, final byte ignored) {
        this(presenter);
    }

    @Override
    public final void onNext(final Object o) {
        this.presenter.hideLoading();
        this.presenter.view.onLoginSuccess();
    }

    @Override
    public final void onError(final Throwable e) {
        this.presenter.hideLoading();
        // Resolving the message needs the view's Context, so the view must still be set when the
        // error arrives.
        final ErrorBundle errorBundle = (ErrorBundle) new DefaultErrorBundle((Exception) e);
        final String errorMessage = ErrorMessageFactory
                .getErrorMessage(this.presenter.view.getContext(), errorBundle.getException());
        this.presenter.hideLoading();
        this.presenter.view.showMessage(errorMessage);
    }
}
