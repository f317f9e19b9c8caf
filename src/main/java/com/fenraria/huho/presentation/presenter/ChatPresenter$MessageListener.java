package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.domain.models.MessageModel;

/**
 * A single message or any error unsubscribes loadMessagesHistory. Nothing is shown in the view.
 */
public final class ChatPresenter$MessageListener extends DefaultSubscriber {
    final ChatPresenter presenter;

    public ChatPresenter$MessageListener(ChatPresenter presenter) {
    	super();
    	this.presenter = presenter;
    }

    @Override
    public final void onError(Throwable throwable) {
    	super.onError(throwable);
    	presenter.loadMessagesHistory.unsubscribe();
    }

    @Override
    public final void onNext(Object obj) {
    	super.onNext((MessageModel) obj);
    	presenter.loadMessagesHistory.unsubscribe();
    }
}
