/*
 * Supplies LoadMessagesHistory objects for Dagger. create stores a members injector and providers
 * for the repository, thread executor and post-execution thread. Each get() takes one value from
 * every provider, builds a new LoadMessagesHistory with them, and passes it to the members
 * injector before returning it; nothing is cached between calls.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadMessagesHistory_Factory implements Factory<LoadMessagesHistory> {
  private final MembersInjector<LoadMessagesHistory> membersInjector;
  private final Provider<Repository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private LoadMessagesHistory_Factory(MembersInjector<LoadMessagesHistory> membersInjector,
                                      Provider<Repository> repositoryProvider,
                                      Provider<ThreadExecutor> threadExecutorProvider,
                                      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These checks apply only with Java assertions enabled; without them a null is kept and fails
    // as a NullPointerException on the first get().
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
  public LoadMessagesHistory get() {
    LoadMessagesHistory instance = new LoadMessagesHistory(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Happens after the constructor returns, so injected members are not yet set during
    // construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * The private constructor leaves this as the only way to create the factory.
   */
  public static Factory<LoadMessagesHistory> create(MembersInjector<LoadMessagesHistory> membersInjector, Provider<Repository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new LoadMessagesHistory_Factory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
