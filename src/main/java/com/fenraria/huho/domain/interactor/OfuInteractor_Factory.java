/*
 * Creates OfuInteractor objects for Dagger. It keeps one Provider for each constructor argument,
 * plus a MembersInjector. Each get() call takes a Repository, ThreadExecutor and
 * PostExecutionThread from those providers, builds a new OfuInteractor with them, and runs member
 * injection on it before returning it. Outside code gets a factory only through the static create
 * method, because the constructor is private.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfuInteractor_Factory implements Factory<OfuInteractor> {
  private final MembersInjector<OfuInteractor> membersInjector;

  private final Provider<Repository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private OfuInteractor_Factory(
      MembersInjector<OfuInteractor> membersInjector,
      Provider<Repository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These null checks run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored anyway and fails later, when get() first calls it.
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
  public OfuInteractor get() {
    OfuInteractor instance =
        new OfuInteractor(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Member injection needs a finished object, so it has to come after the constructor call.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OfuInteractor> create(
      MembersInjector<OfuInteractor> membersInjector,
      Provider<Repository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new OfuInteractor_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
