/*
 * Sends a message to a chat. setMessageAndChat stores both models. When UseCase.execute runs,
 * createObservable passes them to the repository's sendMessageToChat, and the base class chooses
 * the threads.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.models.ChatModel;
import com.fenraria.huho.domain.models.MessageModel;
import com.fenraria.huho.domain.repository.Repository;

import javax.inject.Inject;

import rx.Observable;

public class SendMessage extends UseCase {
    private final Repository repository;

    private MessageModel message;
    private ChatModel chat;

    @Inject
    public SendMessage(Repository repository,
                          ThreadExecutor threadExecutor,
                          PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public final SendMessage setMessageAndChat(MessageModel message, ChatModel chatModel){
        this.message = message;
        this.chat = chatModel;
        return this;
    }

    /**
     * This is public rather than protected, so the Observable can be taken without execute's
     * schedulers. message and chat are null if the setter was not called first.
     */
    @Override
    public final Observable createObservable() {
        return repository.sendMessageToChat(message, chat);
    }
}
