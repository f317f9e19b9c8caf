package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.AddConversationInteractor;
import com.fenraria.huho.presentation.view.fragment.settings.SupportView;

import javax.inject.Inject;

/**
 * Starts support conversations. view is set from outside and is read by the AddConvSubscriber
 * callbacks.
 */
public class SupportPresenter {

    public final AddConversationInteractor interactor;

    public SupportView view;

    @Inject
    public SupportPresenter(AddConversationInteractor interactor) {
        this.interactor = interactor;
    }
}
