/*
 * Creates SignupInteractor objects for Dagger. Each get() call takes a Repository, a
 * ThreadExecutor and a PostExecutionThread from the stored providers, passes them to a
 * SignupInteractor constructor that takes those three, and runs the MembersInjector on the new
 * object before returning it. Each call yields a separate object. Because the constructor is
 * private, callers get a factory only through create.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignupInteractor_Factory implements Factory<SignupInteractor> {
  private final MembersInjector<SignupInteractor> membersInjector;

  private final Provider<Repository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private SignupInteractor_Factory(
      MembersInjector<SignupInteractor> membersInjector,
      Provider<Repository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These checks are skipped unless the JVM has assertions enabled. In that case a null provider
    // is accepted here and fails later, in get().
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
  public SignupInteractor get() {
    SignupInteractor instance =
        new SignupInteractor(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // This step comes after construction because injection works on an existing instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SignupInteractor> create(
      MembersInjector<SignupInteractor> membersInjector,
      Provider<Repository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SignupInteractor_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
