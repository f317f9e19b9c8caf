package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.OfuInteractor;
import com.fenraria.huho.presentation.view.fragment.settings.profile.password.EditPasswordView;

import javax.inject.Inject;

/**
 * Holds just the interactor and the view. view must be set before any subscriber callback arrives.
 */
public class EditPasswordPresenter {

    public EditPasswordView view;

    public final OfuInteractor ofuInteractor;

    @Inject
    public EditPasswordPresenter(OfuInteractor ofuInteractor) {
        this.ofuInteractor = ofuInteractor;
    }

}
