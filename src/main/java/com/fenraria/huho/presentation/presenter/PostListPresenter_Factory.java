/*
 * Dagger factory for PostListPresenter that keeps one provider per interactor. On each get call it
 * asks all three providers for an instance and passes them to the constructor in list, post,
 * delete order. The asserts reject a null provider only when Java assertions are enabled.
 * Otherwise a null provider fails later, when get calls it. The constructor is private, so create
 * is the public entry point.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.PostDelInteractor;
import com.fenraria.huho.domain.interactor.PostInteractor;
import com.fenraria.huho.domain.interactor.PostListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostListPresenter_Factory implements Factory {
  private final Provider<PostListInteractor> listInteractorProvider;
  private final Provider<PostInteractor> postInteractorProvider;
  private final Provider<PostDelInteractor> postDelInteractorProvider;

  private PostListPresenter_Factory(Provider<PostListInteractor> listInteractorProvider, Provider<PostInteractor> postInteractorProvider, Provider<PostDelInteractor> postDelInteractorProvider) {
    assert (listInteractorProvider != null);
    this.listInteractorProvider = listInteractorProvider;
    assert (postInteractorProvider != null);
    this.postInteractorProvider = postInteractorProvider;
    assert (postDelInteractorProvider != null);
    this.postDelInteractorProvider = postDelInteractorProvider;
  }

  @Override
  public final Object get() {
    // Argument order must match the PostListPresenter constructor: list, post, then delete
    // interactor.
    return new PostListPresenter(listInteractorProvider.get(), postInteractorProvider.get(), postDelInteractorProvider.get());
  }

  public static Factory<PostListPresenter> create(Provider<PostListInteractor> listInteractorProvider, Provider<PostInteractor> postInteractorProvider, Provider<PostDelInteractor> postDelInteractorProvider) {
    return new PostListPresenter_Factory(listInteractorProvider, postInteractorProvider, postDelInteractorProvider);
  }
}
