package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.LoginInteractor;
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
     * Package-private so the login subscriber in the same package can hide progress.
     */
    final void hideLoading() {
        view.hideProgress();
    }
}
