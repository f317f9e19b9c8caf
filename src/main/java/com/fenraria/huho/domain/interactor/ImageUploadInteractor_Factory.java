/*
 * Supplies ImageUploadInteractor objects for Dagger. create keeps a members injector and providers
 * for the repository, thread executor and post-execution thread. Every get() pulls one value from
 * each provider, constructs a new ImageUploadInteractor with them, and then runs the members
 * injector on it, so no two calls share an instance.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageUploadInteractor_Factory implements Factory<ImageUploadInteractor> {
  private final MembersInjector<ImageUploadInteractor> membersInjector;
  private final Provider<Repository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private ImageUploadInteractor_Factory(MembersInjector<ImageUploadInteractor> membersInjector,
                                        Provider<Repository> repositoryProvider,
                                        Provider<ThreadExecutor> threadExecutorProvider,
                                        Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The null checks run only with Java assertions enabled; without them a null provider is
    // stored and fails with a NullPointerException when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ImageUploadInteractor get() {
    ImageUploadInteractor instance = new ImageUploadInteractor(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Injection follows construction, so nothing set by the members injector is available inside
    // the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * The private constructor makes this the only way to obtain the factory.
   */
  public static Factory<ImageUploadInteractor> create(MembersInjector<ImageUploadInteractor> membersInjector, Provider<Repository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ImageUploadInteractor_Factory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
