/*
 * Opens an image as an InputStream through the repository: setImage records a chat id and a
 * message id, and openStream passes them to the repository on each call.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.repository.Repository;

import java.io.InputStream;

import javax.inject.Inject;

public class ImageDownloadInteractor {
  private final Repository repository;
  private long chatId;
  private long messageId;

  @Inject
  public ImageDownloadInteractor(Repository repository) {
    this.repository = repository;
  }

  /**
   * Returns this so the call can chain straight into openStream.
   */
  public final ImageDownloadInteractor setImage(long chatId, long messageId) {
    this.chatId = chatId;
    this.messageId = messageId;
    return this;
  }

  /**
   * Both ids are 0 until setImage is called.
   */
  public final InputStream openStream() {
    return repository.openImageStream(chatId, messageId);
  }
}
