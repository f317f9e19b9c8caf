package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.presentation.mapper.InviteDataMapper;

import java.util.List;

public final class AcceptedListPresenter$AcceptedListSubscriber extends DefaultSubscriber {
    final AcceptedListPresenter presenter;

    public AcceptedListPresenter$AcceptedListSubscriber(AcceptedListPresenter presenter) {
    	super();
    	this.presenter = presenter;
    }

    @Override
    public final void onError(Throwable throwable) {
    	super.onError(throwable);
    	// Requires an attached view. The throwable is cast to Exception, so any other Throwable
    	// throws ClassCastException here.
    	presenter.view.showError((Exception) throwable);
    }

    @Override
    public final void onNext(Object obj) {
    	// The untyped value must be a List. It is cast before super.onNext so both receive the
    	// same list.
    	List list = (List) obj;
    	super.onNext(list);
    	presenter.view.showInvites(InviteDataMapper.toInviteList(list));
    }
}
