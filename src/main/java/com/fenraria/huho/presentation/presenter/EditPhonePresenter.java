package com.fenraria.huho.presentation.presenter;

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


    public final void submitPhone(String identifier, String code) {

        // view must already be set or this throws NullPointerException. CODE mode makes a
        // successful result show verification.
        this.view.showProgress();

        ofuInteractor
                .setParameters(identifier, code)
                .execute(new EditPhonePresenter$OfuSubscriber(this, EditPhonePresenter$MODE.CODE));
    }

}
