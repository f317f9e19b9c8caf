/*
 * Fetches nearby profiles as a UseCase: setParameters stores a page, a gender and an age range as
 * strings, and createObservable passes them to the repository's getNearbyProfiles in the same
 * order.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import javax.inject.Inject;

import rx.Observable;

public class NearbyInteractor extends UseCase {
  private final Repository repository;
  private String page;
  private String gender;
  private String minAge;
  private String maxAge;

  @Inject
  public NearbyInteractor(final Repository repository,
                          final ThreadExecutor executor,
                          final PostExecutionThread thread) {
    super(executor, thread);
    this.repository = repository;
  }

  /**
   * Values are kept as strings, neither parsed nor checked here. Their format is left to the
   * caller and the repository.
   */
  public final NearbyInteractor setParameters(String page,
                                              String gender,
                                              String minAge,
                                              String maxAge) {
    // Later calls overwrite all four fields; only the values present when createObservable runs
    // are sent.
    this.page = page;
    this.gender = gender;
    this.minAge = minAge;
    this.maxAge = maxAge;
    return this;
  }

  @Override
  public final Observable createObservable() {
    // All four arguments are strings, so a swapped pair still compiles; fields that were never set
    // go through as null.
    return repository.getNearbyProfiles(page, gender, minAge, maxAge);
  }
}
