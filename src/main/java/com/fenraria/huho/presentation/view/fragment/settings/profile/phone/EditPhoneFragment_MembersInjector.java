/*
 * Populates an EditPhoneFragment's injected fields. injectMembers fills the inherited fields
 * through the base-fragment injector, then sets presenter from the provider, which is called once
 * per injection.
 */
package com.fenraria.huho.presentation.view.fragment.settings.profile.phone;

import com.fenraria.huho.presentation.presenter.EditPhonePresenter;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPhoneFragment_MembersInjector implements MembersInjector {
    private final MembersInjector<BaseFragment> baseFragmentInjector;
    private final Provider<EditPhonePresenter> presenterProvider;

    @Override
    public final void injectMembers(Object instance) {
        EditPhoneFragment fragment = (EditPhoneFragment)instance;
        // The cast passes null through, so a null instance throws this explicit
        // NullPointerException.
        if(fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            this.baseFragmentInjector.injectMembers(fragment);
            fragment.presenter = this.presenterProvider.get();
        }
    }

    private EditPhoneFragment_MembersInjector(MembersInjector<BaseFragment> baseFragmentInjector, Provider<EditPhonePresenter> presenterProvider) {
        // The asserts take effect only with JVM assertions enabled.
        assert baseFragmentInjector != null;

        this.baseFragmentInjector = baseFragmentInjector;
        assert presenterProvider != null;

        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EditPhoneFragment> create(MembersInjector<BaseFragment> baseFragmentInjector, Provider<EditPhonePresenter> presenterProvider) {
        return new EditPhoneFragment_MembersInjector(baseFragmentInjector, presenterProvider);
    }
}
