/*
 * A Dagger Factory that builds a new IncomingInvitePresenter on each get call. It draws an
 * AddConversationInteractor and an InviteReplyInteractor from its providers each time. Its
 * constructor is private, so create is the only way to get an instance.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.AddConversationInteractor;
import com.fenraria.huho.domain.interactor.InviteReplyInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncomingInvitePresenter_Factory implements Factory<IncomingInvitePresenter> {
  private final Provider<AddConversationInteractor> addConversationInteractorProvider;

  private final Provider<InviteReplyInteractor> inviteReplyInteractorProvider;

  private IncomingInvitePresenter_Factory(
      Provider<AddConversationInteractor> addConversationInteractorProvider,
      Provider<InviteReplyInteractor> inviteReplyInteractorProvider) {
    // Both null checks are Java asserts, so they run only when assertions are enabled. Otherwise a
    // null provider fails only when get calls it.
    assert addConversationInteractorProvider != null;
    this.addConversationInteractorProvider = addConversationInteractorProvider;
    assert inviteReplyInteractorProvider != null;
    this.inviteReplyInteractorProvider = inviteReplyInteractorProvider;
  }

  @Override
  public IncomingInvitePresenter get() {
    // The arguments follow the presenter constructor: add conversation first, then invite reply.
    return new IncomingInvitePresenter(
        addConversationInteractorProvider.get(), inviteReplyInteractorProvider.get());
  }

  public static Factory<IncomingInvitePresenter> create(
      Provider<AddConversationInteractor> addConversationInteractorProvider,
      Provider<InviteReplyInteractor> inviteReplyInteractorProvider) {
    // Passes the providers on in the same order as the create parameters.
    return new IncomingInvitePresenter_Factory(
        addConversationInteractorProvider, inviteReplyInteractorProvider);
  }
}
