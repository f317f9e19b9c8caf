package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.SignupInteractor;
import com.fenraria.huho.presentation.view.fragment.auth.SignupView;

import javax.inject.Inject;

/**
 * Holds the signup interactor. The public view field is assigned from outside after construction.
 */
public class SignupPresenter {

    public final SignupInteractor signupUseCase;

    public SignupView view;

    @Inject
    public SignupPresenter(SignupInteractor interactor) {
        this.signupUseCase = interactor;
    }

    /**
     * Throws if view has not been assigned yet.
     */
    final void hideLoading() {
        view.hideProgress();
    }

}
