/*
 * Dagger members injector for EditProfileFragment, built only through create: injectMembers lets
 * the BaseFragment injector fill the inherited members, then sets the fragment's presenter and
 * accountManager from their providers. Each call asks the providers again, so instance reuse
 * depends on them.
 */
package com.fenraria.huho.presentation.view.fragment.settings.profile;

import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.presenter.EditProfilePresenter;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {
    private final MembersInjector<BaseFragment> baseInjector;


    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<EditProfilePresenter> presenterProvider;

    /**
     * The presenter provider precedes the account manager provider here and in create; the asserts
     * run only with Java assertions enabled.
     */
    private EditProfileFragment_MembersInjector(MembersInjector<BaseFragment> baseInjector, Provider<EditProfilePresenter> presenterProvider, Provider<AccountManager> accountManagerProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert accountManagerProvider != null;
        this.accountManagerProvider = accountManagerProvider;
    }

    public static MembersInjector<EditProfileFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<EditProfilePresenter> presenterProvider, Provider<AccountManager> accountManagerProvider) {
        return new EditProfileFragment_MembersInjector(baseInjector, presenterProvider, accountManagerProvider);
    }

    @Override
    public void injectMembers(EditProfileFragment fragment) {
        // Throws before touching any injector or provider when the fragment is null.
        if (fragment == null)
            throw new NullPointerException("Cannot inject members into a null reference");
        // Inherited members are injected before the fragment's own fields.
        this.baseInjector.injectMembers(fragment);
        fragment.presenter = this.presenterProvider.get();
        fragment.accountManager = this.accountManagerProvider.get();

    }
}
