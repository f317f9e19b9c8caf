/*
 * Fills a PostListFragment's injected fields: the BaseFragment injector runs first, then the
 * presenter and account manager are taken from their providers. create is the only way to build
 * one, and the asserts check the three dependencies only when Java assertions are enabled.
 */
package com.fenraria.huho.presentation.view.fragment.postlist;

import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.presenter.PostListPresenter;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostListFragment_MembersInjector implements MembersInjector<PostListFragment> {
    private final MembersInjector<BaseFragment> baseMembersInjector;
    private final Provider<PostListPresenter> presenterProvider;
    private final Provider<AccountManager> accountManagerProvider;

    private PostListFragment_MembersInjector(MembersInjector<BaseFragment> baseMembersInjector,
            Provider<PostListPresenter> presenterProvider,
            Provider<AccountManager> accountManagerProvider) {
        // These asserts are skipped unless the JVM runs with assertions on, so a null provider may
        // otherwise surface only in injectMembers.
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert accountManagerProvider != null;
        this.accountManagerProvider = accountManagerProvider;
    }

    @Override
    public void injectMembers(PostListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected before the fragment's own fields.
        baseMembersInjector.injectMembers(instance);
        // Each call asks the provider again, so whether the instance is shared depends on the
        // provider's scope.
        instance.presenter = presenterProvider.get();
        instance.accountManager = accountManagerProvider.get();
    }

    public static MembersInjector<PostListFragment> create(MembersInjector<BaseFragment> baseMembersInjector,
                                                           Provider<PostListPresenter> presenterProvider,
                                                           Provider<AccountManager> accountManagerProvider) {
        return new PostListFragment_MembersInjector(baseMembersInjector, presenterProvider, accountManagerProvider);
    }
}
