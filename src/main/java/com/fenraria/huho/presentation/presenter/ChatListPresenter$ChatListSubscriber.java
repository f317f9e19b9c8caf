package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.presentation.mapper.ChatDataMapper;

import java.util.List;

final class ChatListPresenter$ChatListSubscriber extends DefaultSubscriber {
    final ChatListPresenter presenter;

    ChatListPresenter$ChatListSubscriber(ChatListPresenter presenter) {
    	super();
    	this.presenter = presenter;
    }

    @Override
    public final void onError(Throwable throwable) {
    	super.onError(throwable);
    	if (presenter.view != null) {
    	    presenter.view.showError((Exception) throwable);
    	}
    }

    @Override
    public final void onNext(Object obj) {
    	List list = (List) obj;
    	super.onNext(list);
        // If the view is detached when the list arrives, the list is dropped; onError drops an
        // error the same way.
        if (presenter.view != null) {
            presenter.view.showChats(ChatDataMapper.toChatList(list));
        }
    }
}
