/*
 * Injects a SearchFragment: create pairs the BaseFragment injector with a SearchPresenter
 * provider, and injectMembers rejects a null fragment, runs the base injector and then sets the
 * presenter field directly.
 */
package com.fenraria.huho.presentation.view.fragment.search;

import com.fenraria.huho.presentation.presenter.SearchPresenter;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<SearchPresenter> presenterProvider;

  private SearchFragment_MembersInjector(MembersInjector<BaseFragment> baseInjector,
      Provider<SearchPresenter> presenterProvider) {  
    // These checks run only when Java assertions are enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public final void injectMembers(SearchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are injected first, then the presenter, which SearchFragment needs before it
    // sets itself as the presenter's view.
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SearchFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<SearchPresenter> presenterProvider) {  
      return new SearchFragment_MembersInjector(baseInjector, presenterProvider);
  }
}
