/*
 * Shows a single profile found by a shake. ShakerSubscriber is public and not executed inside this
 * class. It hides progress, shows either the mapped profile or the error, and then unsubscribes
 * shakeInteractor. The view field must be set before results arrive.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.domain.interactor.ShakeInteractor;
import com.fenraria.huho.domain.models.ProfileModel;
import com.fenraria.huho.presentation.mapper.ProfileDataMapper;
import com.fenraria.huho.presentation.view.fragment.shaker.ShakerView;

import javax.inject.Inject;

public class ShakerPresenter {
    public final ShakeInteractor shakeInteractor;
    public ShakerView view;

    @Inject
    public ShakerPresenter(ShakeInteractor shakeInteractor) {
        this.shakeInteractor = shakeInteractor;
    }

    public final class ShakerSubscriber extends DefaultSubscriber<ProfileModel> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            view.showError((Exception) e);
            shakeInteractor.unsubscribe();
        }

        @Override
        public void onNext(ProfileModel shakedProfile) {
            super.onNext(shakedProfile);
            view.hideProgress();
            view.showProfile(ProfileDataMapper.toProfile(shakedProfile));
            // Released after the view has been updated, on this path and on the error path alike.
            shakeInteractor.unsubscribe();
        }
    }
}
