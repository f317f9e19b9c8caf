/*
 * Creates SendMessage objects for Dagger. Each get() call draws one value from each of the three
 * providers, passes them to the SendMessage constructor in the order repository, thread executor,
 * post-execution thread, then runs the MembersInjector on the new object and returns it. The
 * message and chat are left unset, so setMessageAndChat is still required. The private constructor
 * routes every creation through create.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendMessage_Factory implements Factory<SendMessage> {
  private final MembersInjector<SendMessage> membersInjector;

  private final Provider<Repository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private SendMessage_Factory(
      MembersInjector<SendMessage> membersInjector,
      Provider<Repository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These checks work only with assertions enabled. Without them a null provider is stored and
    // fails later, on first use in get().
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
  public SendMessage get() {
    SendMessage instance =
        new SendMessage(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Members are injected only after the object has been constructed, because injection needs an
    // instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SendMessage> create(
      MembersInjector<SendMessage> membersInjector,
      Provider<Repository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SendMessage_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
