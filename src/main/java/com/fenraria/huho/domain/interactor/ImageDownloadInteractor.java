package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.repository.Repository;

import java.io.InputStream;

import javax.inject.Inject;

/**
 * Unlike the UseCase subclasses, this has no executor. openStream calls the repository directly on
 * the calling thread.
 */
public class ImageDownloadInteractor {
  private final Repository repository;
  private long rangeStart;
  private long rangeEnd;

  @Inject
  public ImageDownloadInteractor(Repository repository) {
    this.repository = repository;
  }

  public final ImageDownloadInteractor setRange(long start, long end) {
    this.rangeStart = start;
    this.rangeEnd = end;
    return this;
  }

  /**
   * Both range bounds are 0 until setRange is called.
   */
  public final InputStream openStream() {
    return repository.openImageStream(rangeStart, rangeEnd);
  }
}
