package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.AddConversationInteractor;
import com.fenraria.huho.domain.interactor.ChatListInteractor;
import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.domain.interactor.LoadChatsList;
import com.fenraria.huho.presentation.mapper.ChatDataMapper;
import com.fenraria.huho.presentation.models.Chat;
import com.fenraria.huho.presentation.view.fragment.chat.list.ChatListView;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * view is public and set from outside. Subscribers read it on callbacks, and only some of them
 * check it for null.
 */
public class ChatListPresenter {

    public ChatListView view;

    public final LoadChatsList loadChatsList;
    public final ChatListInteractor chatListInteractor;
    public final AddConversationInteractor addConversationInteractor;

    @Inject
    ChatListPresenter(LoadChatsList loadChatsList, ChatListInteractor chatListInteractor,
                      AddConversationInteractor addConversationInteractor) {
        this.loadChatsList = loadChatsList;
        this.chatListInteractor = chatListInteractor;
        this.addConversationInteractor = addConversationInteractor;
    }

    /**
     * Loads the chat list and shows it in the view.
     */
    public final void loadChats() {

        // This subscriber never reaches the view. Only the chat list subscriber below updates it.
        this.loadChatsList.execute(new DefaultSubscriber<Long>());

        // Work is subscribed on Schedulers.io() and results are delivered on the Android main
        // thread, where view calls must happen.
        this.chatListInteractor.subscribe(Schedulers.io(), AndroidSchedulers.mainThread(), new ChatListSubscriber(this));

    }

    /**
     * Keeps the name, photo and members given at creation, so the opened Chat carries them next to
     * the emitted id.
     */
    public static final class ChatCreatorSubscriber extends DefaultSubscriber {
        final ChatListPresenter presenter;
        private String photo;
        private String members;
        private String name;

        public ChatCreatorSubscriber(ChatListPresenter presenter, String name, String photo, String members) {
        	super();
        	this.name = name;
        	this.presenter = presenter;
            this.photo = photo;
            this.members = members;
        }

        @Override
        public final void onNext(Object value) {
        	// Only the Long id comes from the stream, and it must be a Long or the cast throws.
        	Long id = (Long) value;
        	super.onNext(id);
            Chat chat = new Chat(id);
            chat.name = name;
            chat.image = photo;
            chat.members = members;
        	presenter.view.openChat(chat);
        }

        @Override
        public final void onError(Throwable throwable) {
        	super.onError(throwable);
        	presenter.view.showError((Exception) throwable);
        }
    }

    static final class ChatListSubscriber extends DefaultSubscriber {
        final ChatListPresenter presenter;

        ChatListSubscriber(ChatListPresenter presenter) {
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
        public final void onNext(Object value) {
        	List list = (List) value;
        	super.onNext(list);
            // If the view is detached when the list arrives, the list is dropped; onError drops an
            // error the same way.
            if (presenter.view != null) {
                presenter.view.showChats(ChatDataMapper.toChatList(list));
            }
        }
    }
}
