/*
 * A Dagger Factory that builds a new InviteListPresenter on each get call from four providers: the
 * invite list, add conversation, invite reply and post delete interactors. Each provider is asked
 * for a value on every get. Whether two presenters share interactors therefore depends on how
 * those providers are bound. The constructor is private, so create is the entry point.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.AddConversationInteractor;
import com.fenraria.huho.domain.interactor.InviteListInteractor;
import com.fenraria.huho.domain.interactor.InviteReplyInteractor;
import com.fenraria.huho.domain.interactor.PostDelInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteListPresenter_Factory implements Factory<InviteListPresenter> {
  private final Provider<InviteListInteractor> inviteListInteractorProvider;

  private final Provider<AddConversationInteractor> addConversationInteractorProvider;

  private final Provider<InviteReplyInteractor> inviteReplyInteractorProvider;

  private final Provider<PostDelInteractor> postDelInteractorProvider;

  private InviteListPresenter_Factory(
      Provider<InviteListInteractor> inviteListInteractorProvider,
      Provider<AddConversationInteractor> addConversationInteractorProvider,
      Provider<InviteReplyInteractor> inviteReplyInteractorProvider,
      Provider<PostDelInteractor> postDelInteractorProvider) {
    // Each provider is checked with a Java assert, which runs only when assertions are enabled.
    // With assertions off, a null provider surfaces as a NullPointerException inside get.
    assert inviteListInteractorProvider != null;
    this.inviteListInteractorProvider = inviteListInteractorProvider;
    assert addConversationInteractorProvider != null;
    this.addConversationInteractorProvider = addConversationInteractorProvider;
    assert inviteReplyInteractorProvider != null;
    this.inviteReplyInteractorProvider = inviteReplyInteractorProvider;
    assert postDelInteractorProvider != null;
    this.postDelInteractorProvider = postDelInteractorProvider;
  }

  @Override
  public InviteListPresenter get() {
    // The argument order must match the presenter constructor: list, add conversation, reply, then
    // post delete. Because the four types differ, a mismatch fails to compile rather than swapping
    // interactors.
    return new InviteListPresenter(
        inviteListInteractorProvider.get(),
        addConversationInteractorProvider.get(),
        inviteReplyInteractorProvider.get(),
        postDelInteractorProvider.get());
  }

  /**
   * The parameter order matches the private constructor and the stored fields.
   */
  public static Factory<InviteListPresenter> create(
      Provider<InviteListInteractor> inviteListInteractorProvider,
      Provider<AddConversationInteractor> addConversationInteractorProvider,
      Provider<InviteReplyInteractor> inviteReplyInteractorProvider,
      Provider<PostDelInteractor> postDelInteractorProvider) {
    return new InviteListPresenter_Factory(
        inviteListInteractorProvider,
        addConversationInteractorProvider,
        inviteReplyInteractorProvider,
        postDelInteractorProvider);
  }
}
