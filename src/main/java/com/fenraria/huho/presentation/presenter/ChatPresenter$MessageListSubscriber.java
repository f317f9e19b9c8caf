package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.presentation.mapper.MessagesDataMapper;

import java.util.List;

public final class ChatPresenter$MessageListSubscriber extends DefaultSubscriber {
    final ChatPresenter presenter;

    public ChatPresenter$MessageListSubscriber(ChatPresenter presenter) {
    	super();
    	this.presenter = presenter;
    }

    @Override
    public final void onError(Throwable throwable) {
    	super.onError(throwable);
        // Both callbacks skip a null view, so a result arriving after detach is dropped without
        // error.
        if (presenter.view != null) {
            presenter.view.showError((Exception) throwable);
        }
    }

    @Override
    public final void onNext(Object obj) {
    	List list = (List) obj;
    	// The cast comes first. MessagesDataMapper then converts the domain items for
    	// showMessages.
    	super.onNext(list);
        if (presenter.view != null) {
            presenter.view.showMessages(MessagesDataMapper.toMessageList(list));
        }
    }
}
