package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import java.net.URI;

import javax.inject.Inject;

import rx.Observable;

/**
 * This class is an implementation of {@link UseCase} that represents a use case for
 * uploading an avatar.
 */
public class AvatarUploadInteractor extends UseCase {

  private final Repository repository;

  private URI avatarUri;

  @Inject public AvatarUploadInteractor(Repository repository, ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);

    this.repository = repository;
  }

  /**
   * The URI is read only in createObservable; if this was never called, uploadAvatar receives null.
   */
  public final AvatarUploadInteractor setAvatarUri(URI avatarUri) {
    this.avatarUri = avatarUri;

    return this;
  }

  @Override public final Observable createObservable() {
    return repository.uploadAvatar(avatarUri);
  }
}
