/*
 * Fills StartupActivity's injected fields: first base-class members through the base injector,
 * then navigator and accountManager from their providers. Each provider gets one get call per
 * injection. Instances are created only through create.
 */
package com.fenraria.huho.presentation.view.activity.auth;

import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.navigation.Navigator;
import com.fenraria.huho.presentation.view.activity.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartupActivity_MembersInjector implements MembersInjector {

    private final MembersInjector<BaseActivity> baseInjector;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<AccountManager> accountManagerProvider;

    @Override
    public final void injectMembers(Object startupActivityObj) {
        StartupActivity startupActivity = (StartupActivity) startupActivityObj;

        // The cast runs first, and null passes it. Null is then rejected here with
        // NullPointerException before any provider is called.
        if (startupActivityObj == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        baseInjector.injectMembers(startupActivity);
        startupActivity.navigator = this.navigatorProvider.get();
        // StartupActivity reads accountManager in its delayed task and in its result handler, so
        // this must be set before either runs.
        startupActivity.accountManager = this.accountManagerProvider.get();
    }

    private StartupActivity_MembersInjector(
            MembersInjector<BaseActivity> baseInjector,
            Provider<Navigator> navigatorProvider,
            Provider<AccountManager> accountManagerProvider) {

        // These asserts only check the providers when assertions are enabled. Otherwise a null
        // provider shows up later, as a NullPointerException inside injectMembers.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert accountManagerProvider != null;
        this.accountManagerProvider = accountManagerProvider;
    }


    // Create member injector to let StartupActivity inherit injected BaseActivity members.
    public static MembersInjector<StartupActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<Navigator> navigatorProvider, Provider<AccountManager> accountManagerProvider ) {
        return new StartupActivity_MembersInjector(baseInjector, navigatorProvider, accountManagerProvider);
    }
}
