/*
 * Populates a ShakerFragment's injected fields. injectMembers fills the inherited fields through
 * the base-fragment injector, then sets presenter with one get() on the provider per injection.
 */
package com.fenraria.huho.presentation.view.fragment.shaker;

import com.fenraria.huho.presentation.presenter.ShakerPresenter;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShakerFragment_MembersInjector implements MembersInjector {
    private final MembersInjector<BaseFragment> baseFragmentInjector;
    private final Provider<ShakerPresenter> presenterProvider;

    @Override
    public final void injectMembers(Object instance) {
        ShakerFragment fragment = (ShakerFragment)instance;
        // Casting null succeeds, so a null instance reaches this explicit NullPointerException.
        if(fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            this.baseFragmentInjector.injectMembers(fragment);
            fragment.presenter = this.presenterProvider.get();
        }
    }

    private ShakerFragment_MembersInjector(MembersInjector<BaseFragment> baseFragmentInjector, Provider<ShakerPresenter> presenterProvider) {
        // These checks run only with JVM assertions enabled.
        assert baseFragmentInjector != null;

        this.baseFragmentInjector = baseFragmentInjector;
        assert presenterProvider != null;

        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ShakerFragment> create(MembersInjector<BaseFragment> baseFragmentInjector, Provider<ShakerPresenter> presenterProvider) {
        return new ShakerFragment_MembersInjector(baseFragmentInjector, presenterProvider);
    }
}
