/*
 * Sends a message with an attached file as a UseCase: setMessageAndChat and setUri store the
 * message, chat and URI, and createObservable hands all three to the repository's
 * sendMessageWithAttachment.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.models.ChatModel;
import com.fenraria.huho.domain.models.MessageModel;
import com.fenraria.huho.domain.repository.Repository;

import java.net.URI;

import javax.inject.Inject;

import rx.Observable;

public class ImageUploadInteractor extends UseCase {
  private final Repository repository;
  private MessageModel message;
  private ChatModel chat;
  private URI uri;

  @Inject
  public ImageUploadInteractor(final Repository repository,
                               final ThreadExecutor executor,
                               final PostExecutionThread thread) {
    super(executor, thread);
    this.repository = repository;
  }

  /**
   * Both setters return this for chaining and may be called in either order; each field is read
   * only when createObservable runs, so any unset one is passed as null.
   */
  public final ImageUploadInteractor setMessageAndChat(MessageModel message, ChatModel chat) {
    this.message = message;
    this.chat = chat;
    return this;
  }

  public final ImageUploadInteractor setUri(URI uri) {
    this.uri = uri;
    return this;
  }

  @Override
  public final Observable createObservable() {
    return repository.sendMessageWithAttachment(message, chat, uri);
  }
}
