package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.DefaultSubscriber;

public final class AcceptedListPresenter$InviteReplySubscriber extends DefaultSubscriber {
    final AcceptedListPresenter presenter;

    public AcceptedListPresenter$InviteReplySubscriber(AcceptedListPresenter presenter) {
    	super();
    	this.presenter = presenter;
    }

    @Override
    public final void onError(Throwable throwable) {
    	super.onError(throwable);
    	presenter.view.showError((Exception) throwable);
    }

    @Override
    public final void onNext(Object obj) {
    	// The emitted value must be a Long. It goes to super before the view is told the reply
    	// finished.
    	super.onNext((Long) obj);
    	presenter.view.onInviteComplete();
    }
}
