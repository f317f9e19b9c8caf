/*
 * Holds a LoginInteractor and a LoginView, and defines the callback used when a login runs. The
 * subscriber hides progress on both outcomes. On success it tells the view that login succeeded.
 * On failure it converts the exception to a text message through ErrorMessageFactory and the
 * view's context, then shows it.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.exception.DefaultErrorBundle;
import com.fenraria.huho.domain.exception.ErrorBundle;
import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.domain.interactor.LoginInteractor;
import com.fenraria.huho.presentation.exception.ErrorMessageFactory;
import com.fenraria.huho.presentation.view.fragment.auth.LoginView;

import javax.inject.Inject;

public class LoginPresenter {

    public final LoginInteractor loginUseCase;

    public LoginView view;

    @Inject
    public LoginPresenter(LoginInteractor loginInteractor) {
        this.loginUseCase = loginInteractor;
    }

    /**
     * A package-private helper that both subscriber callbacks use to hide the view's progress.
     */
    final void hideLoading() {
        view.hideProgress();
    }

    public static final class LoginActivitySubscriber extends DefaultSubscriber<Object> {

        final LoginPresenter presenter;

        public LoginActivitySubscriber(final LoginPresenter presenter) {
            super();
            this.presenter = presenter;
        }

        /**
         * Any emitted value counts as success; its content is not read. The base onNext is not
         * called.
         */
        @Override
        public final void onNext(final Object value) {
            this.presenter.hideLoading();
            this.presenter.view.onLoginSuccess();
        }

        @Override
        public final void onError(final Throwable e) {
            this.presenter.hideLoading();
            // The Throwable is cast to Exception and wrapped in a bundle. The message is then
            // built from the bundle's exception with the view's context, so the view must be set.
            final ErrorBundle errorBundle = new DefaultErrorBundle((Exception) e);
            final String errorMessage = ErrorMessageFactory
                    .getErrorMessage(this.presenter.view.getContext(), errorBundle.getException());
            this.presenter.hideLoading();
            this.presenter.view.showMessage(errorMessage);
        }
    }
}
