/*
 * Keeps the avatar upload interactor and the subscriber that reports an upload's outcome. Both
 * success and error first hide the loading indicator, then show either a success message or the
 * error.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.AvatarUploadInteractor;
import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.presentation.view.fragment.settings.profile.avatar.EditAvatarView;

import javax.inject.Inject;

public class EditAvatarPresenter {

    /**
     * Neither callback checks this for null, so a view must be attached before an upload result
     * arrives.
     */
    public EditAvatarView view;

    public final AvatarUploadInteractor avatarUploadInteractor;

    @Inject
    public EditAvatarPresenter(AvatarUploadInteractor avatarUploadInteractor) {
        this.avatarUploadInteractor = avatarUploadInteractor;
    }

    public static final class AvatarUploadSubscriber extends DefaultSubscriber {
        final EditAvatarPresenter presenter;

        public AvatarUploadSubscriber(EditAvatarPresenter presenter) {
        	super();
        	this.presenter = presenter;
        }

        @Override
        public final void onError(Throwable throwable) {
        	super.onError(throwable);
            presenter.view.hideLoading();
            presenter.view.showError((Exception) throwable);
        }

        @Override
        public final void onNext(Object value) {
        	// The emitted String is passed only to the base class; the view learns of success
        	// without receiving it.
        	super.onNext((String) value);
        	presenter.view.hideLoading();
        	presenter.view.showSuccess();
        }
    }
}
