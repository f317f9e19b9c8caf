package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.presentation.mapper.InviteDataMapper;

import java.util.List;

/**
 * Uses a raw List, so elements reach InviteDataMapper unchecked. The mapper decides which element
 * type it accepts.
 */
final class InviteListPresenter$InviteListSubscriber extends DefaultSubscriber<List> {

    final InviteListPresenter presenter;

    private InviteListPresenter$InviteListSubscriber(final InviteListPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    // The byte argument is unused; it only selects this constructor.
    InviteListPresenter$InviteListSubscriber(final InviteListPresenter presenter, final byte ignored) {
        this(presenter);
    }

    @Override
    public final void onNext(final List users) {
        super.onNext(users);
        this.presenter.view.showInvites(InviteDataMapper.toInviteList(users));
    }

    @Override
    public final void onCompleted() {
        super.onCompleted();
    }

    @Override
    public final void onError(final Throwable e) {
        super.onError(e);
        this.presenter.view.showError((Exception) e);
    }
}
