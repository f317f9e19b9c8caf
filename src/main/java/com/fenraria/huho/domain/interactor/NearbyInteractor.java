package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import javax.inject.Inject;

import rx.Observable;

public class NearbyInteractor extends UseCase {
  private final Repository repository;
  private String latitude;
  private String longitude;
  private String locationName;
  private String category;

  @Inject
  public NearbyInteractor(final Repository repository,
                          final ThreadExecutor executor,
                          final PostExecutionThread thread) {
    super(executor, thread);
    this.repository = repository;
  }

  /**
   * Coordinates are kept as strings, neither parsed nor checked here. Their format is left to the
   * caller and the repository.
   */
  public final NearbyInteractor setParameters(String latitude,
                                              String longitude,
                                              String locationName,
                                              String category) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.locationName = locationName;
    this.category = category;
    return this;
  }

  /**
   * All four strings are null until setParameters runs. They are passed to the repository in the
   * same order the setter takes them.
   */
  @Override
  public final Observable createObservable() {
    return repository.getFollowers(latitude, longitude, locationName, category);
  }
}
