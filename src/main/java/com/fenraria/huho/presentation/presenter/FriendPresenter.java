/*
 * Holds a FriendInteractor and a FriendsView, and defines the subscriber that turns a list of
 * profile models into the view's friend list or an error display. No method here starts a request.
 * FriendSubscriber is public so that callers can execute the interactor with it. detachView ends
 * the interactor's subscription and then drops the view reference.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.domain.interactor.FriendInteractor;
import com.fenraria.huho.domain.models.ProfileModel;
import com.fenraria.huho.presentation.mapper.ProfileDataMapper;
import com.fenraria.huho.presentation.view.fragment.friends.FriendsView;

import java.util.List;

import javax.inject.Inject;

public class FriendPresenter {

    public FriendInteractor friendInteractor;
    public FriendsView view;

    @Inject
    public FriendPresenter(FriendInteractor friendInteractor) {
        this.friendInteractor = friendInteractor;
    }

    public final void detachView() {
        // The interactor's subscription is ended before the view reference is cleared.
        friendInteractor.unsubscribe();
        // Once this runs, any subscriber callback that reaches presenter.view finds null.
        view = null;
    }

    public static class FriendSubscriber extends DefaultSubscriber<List<ProfileModel>> {

        final FriendPresenter presenter;

        public FriendSubscriber(final FriendPresenter presenter) {
            super();
            this.presenter = presenter;
        }

        @Override
        public final void onNext(final List<ProfileModel> users) {
            super.onNext(users);
            this.presenter.view.showFriends(ProfileDataMapper.toProfileList(users));
        }

        @Override
        public final void onError(final Throwable e) {
            super.onError(e);
            this.presenter.view.showError((Exception) e);
        }
    }
}
