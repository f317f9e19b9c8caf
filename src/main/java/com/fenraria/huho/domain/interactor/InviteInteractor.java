/*
 * Creates an invite as a UseCase: setParameters stores the activity, company, user ids, time,
 * comment and age range, and createObservable forwards them with the note to the repository's
 * createInvite.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import javax.inject.Inject;

import rx.Observable;

public class InviteInteractor extends UseCase {
  private final Repository repository;
  private String activity;
  private String company;
  private String userIds;
  private long time;
  private String note;
  private int minAge;
  private int maxAge;
  private String comment;

  @Inject
  public InviteInteractor(final Repository repository,
                          final ThreadExecutor executor,
                          final PostExecutionThread thread) {
    super(executor, thread);
    this.repository = repository;
  }

  /**
   * The repository takes comment after note, which differs from this setter's order. Keep both
   * lists aligned when adding parameters.
   */
  public final InviteInteractor setParameters(String activity,
                                              String company,
                                              String userIds,
                                              long time,
                                              String comment,
                                              int minAge,
                                              int maxAge) {
    this.activity = activity;
    this.company = company;
    this.userIds = userIds;
    this.time = time;
    // Every setParameters call resets note to null, and nothing else in this class sets it, so
    // createInvite receives a null note.
    this.note = null;
    this.comment = comment;
    this.minAge = minAge;
    this.maxAge = maxAge;
    return this;
  }

  @Override
  protected final Observable createObservable() {
    // Fields are read when this runs; a later setParameters before then replaces every value, and
    // before any call the strings are null while time and both ages are 0.
    return repository.createInvite(activity, company, userIds, time, note, comment, minAge, maxAge);
  }
}
