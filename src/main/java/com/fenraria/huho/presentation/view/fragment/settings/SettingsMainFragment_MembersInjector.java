/*
 * Fills SettingsMainFragment's injected members. injectMembers rejects null, runs the BaseFragment
 * injector first so inherited members are set, then takes a presenter from the provider. Instances
 * come only from create, since the constructor is private. Its null checks are asserts, which run
 * only when assertions are enabled.
 */
package com.fenraria.huho.presentation.view.fragment.settings;

import com.fenraria.huho.presentation.presenter.SettingsPresenter;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsMainFragment_MembersInjector implements MembersInjector<SettingsMainFragment> {

	@Override
	public final void injectMembers(SettingsMainFragment instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		baseInjector.injectMembers(instance);
		// get() is called on every injection, so the provider's scope decides whether fragments
		// share one presenter.
		instance.presenter = presenterProvider.get();
	}

	private final MembersInjector<BaseFragment> baseInjector;
	private final Provider<SettingsPresenter> presenterProvider;

	private SettingsMainFragment_MembersInjector(MembersInjector<BaseFragment> baseInjector,
			Provider<SettingsPresenter> presenterProvider) {
		assert baseInjector != null;
		this.baseInjector = baseInjector;
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<SettingsMainFragment> create(MembersInjector<BaseFragment> baseInjector,
			Provider<SettingsPresenter> presenterProvider) {
		return new SettingsMainFragment_MembersInjector(baseInjector, presenterProvider);
	}
	
}
