/*
 * Creates ProfileInteractor objects for Dagger. On every get() it pulls a Repository,
 * ThreadExecutor and PostExecutionThread from its providers and constructs a new
 * ProfileInteractor. It then lets the MembersInjector fill in members before returning the object.
 * The user id is not set here, so setUserId is still needed before execute. The factory itself
 * comes only from the static create method, because its constructor is private.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileInteractor_Factory implements Factory<ProfileInteractor> {
  private final MembersInjector<ProfileInteractor> membersInjector;

  private final Provider<Repository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private ProfileInteractor_Factory(
      MembersInjector<ProfileInteractor> membersInjector,
      Provider<Repository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These checks take effect only when assertions are enabled. With assertions off, a null
    // provider fails later, when get() first calls it.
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
  public ProfileInteractor get() {
    ProfileInteractor instance =
        new ProfileInteractor(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Injection runs on the constructed object, so this step has to come after the new expression.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ProfileInteractor> create(
      MembersInjector<ProfileInteractor> membersInjector,
      Provider<Repository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ProfileInteractor_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
