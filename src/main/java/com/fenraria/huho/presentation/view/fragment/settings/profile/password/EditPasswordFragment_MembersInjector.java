/*
 * Populates an EditPasswordFragment's injected fields from Dagger providers. create wraps a
 * base-fragment injector and two providers. injectMembers fills the inherited fields through the
 * base injector, then sets presenter and accountManager from one get() call on each provider.
 */
package com.fenraria.huho.presentation.view.fragment.settings.profile.password;

import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.presenter.EditPasswordPresenter;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPasswordFragment_MembersInjector implements MembersInjector {
    private final MembersInjector<BaseFragment> baseFragmentInjector;
    private final Provider<EditPasswordPresenter> presenterProvider;
    private final Provider<AccountManager> accountManagerProvider;

    @Override
    public final void injectMembers(Object instance) {
        // Casting null succeeds, so a null instance still reaches the explicit
        // NullPointerException; any other wrong type fails here with ClassCastException.
        EditPasswordFragment fragment = (EditPasswordFragment)instance;
        if(fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base fields are filled first, so the inherited part is ready before this subclass's
            // own fields are assigned.
            this.baseFragmentInjector.injectMembers(fragment);
            fragment.presenter = this.presenterProvider.get();
            fragment.accountManager = this.accountManagerProvider.get();
        }
    }

    private EditPasswordFragment_MembersInjector(MembersInjector<BaseFragment> baseFragmentInjector, Provider<EditPasswordPresenter> presenterProvider, Provider<AccountManager> accountManagerProvider) {
        // These null checks run only when the JVM has assertions enabled; otherwise a null
        // provider surfaces later, inside injectMembers.
        assert baseFragmentInjector != null;

        this.baseFragmentInjector = baseFragmentInjector;
        assert presenterProvider != null;

        this.presenterProvider = presenterProvider;
        assert accountManagerProvider != null;

        this.accountManagerProvider = accountManagerProvider;
    }

    public static MembersInjector<EditPasswordFragment> create(MembersInjector<BaseFragment> baseFragmentInjector, Provider<EditPasswordPresenter> presenterProvider, Provider<AccountManager> accountManagerProvider) {
        return new EditPasswordFragment_MembersInjector(baseFragmentInjector, presenterProvider, accountManagerProvider);
    }
}
