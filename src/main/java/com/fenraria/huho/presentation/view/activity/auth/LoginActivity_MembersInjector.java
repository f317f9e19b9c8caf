/*
 * Fills LoginActivity's injected fields: first everything BaseActivity declares, through the base
 * injector, then navigator from its provider. Base-class members are therefore set before the
 * subclass field. Instances are created only through create.
 */
package com.fenraria.huho.presentation.view.activity.auth;

import com.fenraria.huho.presentation.navigation.Navigator;
import com.fenraria.huho.presentation.view.activity.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector {

    private final MembersInjector<BaseActivity> baseInjector;
    private final Provider<Navigator> navigatorProvider;

    @Override
    public final void injectMembers(Object loginActivityObj) {
        // The cast comes before the null check, and null passes the cast without error. A null
        // argument is then rejected with NullPointerException.
        LoginActivity loginActivity = (LoginActivity) loginActivityObj;

        if (loginActivityObj == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        baseInjector.injectMembers(loginActivity);
        loginActivity.navigator = this.navigatorProvider.get();
    }

    private LoginActivity_MembersInjector(
            MembersInjector<BaseActivity> baseInjector,
            Provider<Navigator> navigatorProvider) {

        // Both asserts only take effect when assertions are enabled.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }


    public static MembersInjector<LoginActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<Navigator> navigatorProvider) {
        return new LoginActivity_MembersInjector(baseInjector, navigatorProvider);
    }
}
