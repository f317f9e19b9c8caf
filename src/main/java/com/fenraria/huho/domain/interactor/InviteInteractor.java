package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import javax.inject.Inject;

import rx.Observable;

public class InviteInteractor extends UseCase {
  private final Repository repository;
  private String recipientName;
  private String recipientPhone;
  private String recipientEmail;
  private long chatId;
  private String note;
  private int type;
  private int status;
  private String message;

  @Inject
  public InviteInteractor(final Repository repository,
                          final ThreadExecutor executor,
                          final PostExecutionThread thread) {
    super(executor, thread);
    this.repository = repository;
  }

  /**
   * The repository takes message after note, which differs from this setter's order. Keep both
   * lists aligned when adding parameters.
   */
  public final InviteInteractor setParameters(String recipientName,
                                              String recipientPhone,
                                              String recipientEmail,
                                              long chatId,
                                              String message,
                                              int type,
                                              int status) {
    this.recipientName = recipientName;
    this.recipientPhone = recipientPhone;
    this.recipientEmail = recipientEmail;
    this.chatId = chatId;
    // note is reset to null on every call, and no other code here assigns it. So createObservable
    // always passes a null note.
    this.note = null;
    this.message = message;
    this.type = type;
    this.status = status;
    return this;
  }

  /**
   * Fields are read when this runs, so calling setParameters again before execution changes what
   * is sent. Unset strings are null and the numbers are 0.
   */
  @Override
  protected final Observable createObservable() {
    return repository.updateProfile(recipientName, recipientPhone, recipientEmail, chatId, note, message, type, status);
  }
}
