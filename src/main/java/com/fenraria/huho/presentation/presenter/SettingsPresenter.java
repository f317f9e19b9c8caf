/*
 * Holds a LogoutInteractor and a SettingsView, and defines LogoutSubsciber. That subscriber turns
 * a logout result into view.onLogoutSuccess and any error into view.onLogoutError. The subscriber
 * is public and is not executed inside this class, so whoever runs it must set view first.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.domain.interactor.LogoutInteractor;
import com.fenraria.huho.presentation.view.fragment.settings.SettingsView;

import javax.inject.Inject;

public class SettingsPresenter {
    public SettingsView view;
    public LogoutInteractor logoutInteractor;

    @Inject
    SettingsPresenter(LogoutInteractor logoutInteractor) {
        this.logoutInteractor = logoutInteractor;
    }

    public final class LogoutSubsciber extends DefaultSubscriber<Boolean> {
        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.onLogoutError();
        }

        @Override
        public void onNext(Boolean loggedOut) {
            super.onNext(loggedOut);
            // The Boolean is not inspected, so any emitted value, even false, counts as success.
            view.onLogoutSuccess();
        }
    }
}
