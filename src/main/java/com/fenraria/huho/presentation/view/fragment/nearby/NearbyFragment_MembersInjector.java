/*
 * Fills NearbyFragment's injected fields from the dependency graph. create stores the base-class
 * injector and the two providers. injectMembers rejects a null fragment, runs BaseFragment's
 * injections first, then asks each provider for its value. The fragment triggers this through
 * injectNearbyFragment in onCreateView.
 */
package com.fenraria.huho.presentation.view.fragment.nearby;

import com.fenraria.huho.presentation.gps.LocationService;
import com.fenraria.huho.presentation.presenter.NearbyPresenter;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearbyFragment_MembersInjector implements MembersInjector<NearbyFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<NearbyPresenter> presenterProvider;
  private final Provider<LocationService> locationServiceProvider;

  private NearbyFragment_MembersInjector(MembersInjector<BaseFragment> baseInjector, Provider<NearbyPresenter> presenterProvider, Provider<LocationService> locationServiceProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider surfaces later
    // in injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
  }

  @Override
  public void injectMembers(NearbyFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, so subclass fields are set on an instance whose
    // BaseFragment part is ready.
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.locationService = locationServiceProvider.get();
  }

  /**
   * The constructor is private, so this factory is the only way to build the injector.
   */
  public static MembersInjector<NearbyFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<NearbyPresenter> presenterProvider, Provider<LocationService> locationServiceProvider) {  
      return new NearbyFragment_MembersInjector(baseInjector, presenterProvider, locationServiceProvider);
  }
}
