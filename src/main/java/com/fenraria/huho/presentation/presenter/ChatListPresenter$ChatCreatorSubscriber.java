package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.presentation.models.Chat;

/**
 * Keeps the name, photo and description given at creation, so the opened Chat carries them next to
 * the emitted id.
 */
public final class ChatListPresenter$ChatCreatorSubscriber extends DefaultSubscriber {
    final ChatListPresenter presenter;
    private String photo;
    private String description;
    private String name;

    public ChatListPresenter$ChatCreatorSubscriber(ChatListPresenter presenter, String name, String photo, String description) {
    	super();
    	this.name = name;
    	this.presenter = presenter;
        this.photo = photo;
        this.description = description;
    }

    @Override
    public final void onNext(Object obj) {
    	// Only the Long id comes from the stream, and it must be a Long or the cast throws.
    	Long id = (Long) obj;
    	super.onNext(id);
        Chat chat = new Chat(id);
        chat.name = name;
        chat.image = photo;
        chat.members = description;
    	presenter.view.openChat(chat);
    }

    @Override
    public final void onError(Throwable throwable) {
    	super.onError(throwable);
    	presenter.view.showError((Exception) throwable);
    }
}
