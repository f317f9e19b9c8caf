package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.FriendInteractor;
import com.fenraria.huho.presentation.view.fragment.friends.FriendsView;

import javax.inject.Inject;

public class FriendPresenter {

    public FriendInteractor friendInteractor;
    public FriendsView view;

    @Inject
    public FriendPresenter(FriendInteractor friendInteractor) {
        this.friendInteractor = friendInteractor;
    }

    /**
     * Unsubscribes before clearing the view. A callback that ran after view became null would
     * throw when it dereferences it.
     */
    public final void detachView() {
        friendInteractor.unsubscribe();
        view = null;
    }
}
