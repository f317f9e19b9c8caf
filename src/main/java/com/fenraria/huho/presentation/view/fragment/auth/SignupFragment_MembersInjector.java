/*
 * Fills SignupFragment's injected field. injectMembers first runs the BaseFragment injector on the
 * instance and then sets presenter from presenterProvider, taking one value per call. Instances
 * come only from create, because the constructor is private.
 */
package com.fenraria.huho.presentation.view.fragment.auth;

import com.fenraria.huho.presentation.presenter.SignupPresenter;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupFragment_MembersInjector
  implements MembersInjector<SignupFragment>
{
  private final MembersInjector<BaseFragment> baseMembersInjector;
  private final Provider<SignupPresenter> presenterProvider;
  
  private SignupFragment_MembersInjector(MembersInjector<BaseFragment> baseMembersInjector, Provider<SignupPresenter> presenterProvider)
  {
    // These null checks take effect only when Java assertions are enabled; otherwise a null
    // argument is stored without complaint.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }
  
  public static MembersInjector<SignupFragment> create(MembersInjector<BaseFragment> baseMembersInjector, Provider<SignupPresenter> presenterProvider)
  {
    return new SignupFragment_MembersInjector(baseMembersInjector, presenterProvider);
  }
  
  @Override
  public void injectMembers(SignupFragment instance)
  {
    // The null instance is rejected with a clear message before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    this.baseMembersInjector.injectMembers(instance);
    instance.presenter = this.presenterProvider.get();
  }
}
