/*
 * Dagger factory for ProfilePresenter that holds one provider for each of its four interactors.
 * Each get call draws a value from every provider and calls the presenter's package-private
 * constructor. That constructor is reachable only from this same package. create wraps the four
 * providers. The asserts check for null providers only when Java assertions are enabled.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.AddConversationInteractor;
import com.fenraria.huho.domain.interactor.PostDelInteractor;
import com.fenraria.huho.domain.interactor.PostInteractor;
import com.fenraria.huho.domain.interactor.ProfileInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory {
  private final Provider<ProfileInteractor> profileInteractorProvider;
  private final Provider<PostInteractor> postInteractorProvider;
  private final Provider<PostDelInteractor> postDelInteractorProvider;
  private final Provider<AddConversationInteractor> addConversationInteractorProvider;

  /**
   * Parameters arrive in profile, post, delete, conversation order, the same order as the
   * ProfilePresenter constructor. The presenter assigns them to its fields in a different
   * sequence, which has no effect on the result.
   */
  private ProfilePresenter_Factory(Provider<ProfileInteractor> profileInteractorProvider, Provider<PostInteractor> postInteractorProvider, Provider<PostDelInteractor> postDelInteractorProvider, Provider<AddConversationInteractor> addConversationInteractorProvider) {
    assert (profileInteractorProvider != null);
    this.profileInteractorProvider = profileInteractorProvider;
    assert (postInteractorProvider != null);
    this.postInteractorProvider = postInteractorProvider;
    assert (postDelInteractorProvider != null);
    this.postDelInteractorProvider = postDelInteractorProvider;
    assert (addConversationInteractorProvider != null);
    this.addConversationInteractorProvider = addConversationInteractorProvider;
  }

  @Override
  public final Object get() {
    // Argument order follows the constructor: profile, post, delete, then conversation.
    return new ProfilePresenter(profileInteractorProvider.get(), postInteractorProvider.get(), postDelInteractorProvider.get(), addConversationInteractorProvider.get());
  }

  public static Factory<ProfilePresenter> create(Provider<ProfileInteractor> profileInteractorProvider, Provider<PostInteractor> postInteractorProvider, Provider<PostDelInteractor> postDelInteractorProvider, Provider<AddConversationInteractor> addConversationInteractorProvider) {
    return new ProfilePresenter_Factory(profileInteractorProvider, postInteractorProvider, postDelInteractorProvider, addConversationInteractorProvider);
  }
}
