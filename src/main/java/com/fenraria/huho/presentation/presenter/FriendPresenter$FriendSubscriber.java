package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.domain.models.ProfileModel;
import com.fenraria.huho.presentation.mapper.ProfileDataMapper;

import java.util.List;

/**
 * Shows the friend list. It reads presenter.view on each callback, so it depends on detachView
 * unsubscribing first.
 */
public class FriendPresenter$FriendSubscriber extends DefaultSubscriber<List<ProfileModel>> {

    final FriendPresenter presenter;

    private FriendPresenter$FriendSubscriber(final FriendPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    // The byte argument is unused; it only selects this constructor.
    public FriendPresenter$FriendSubscriber(final FriendPresenter presenter, final byte ignored) {
        this(presenter);
    }

    @Override
    public final void onNext(final List<ProfileModel> users) {
        super.onNext(users);
        this.presenter.view.showFriends(ProfileDataMapper.toProfileList(users));
    }

    /**
     * The base handler runs first. The error is then handed to the view as an Exception.
     */
    @Override
    public final void onError(final Throwable e) {
        super.onError(e);
        this.presenter.view.showError((Exception) e);
    }
}
