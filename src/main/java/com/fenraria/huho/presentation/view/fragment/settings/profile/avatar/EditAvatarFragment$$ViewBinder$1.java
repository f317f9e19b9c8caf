package com.fenraria.huho.presentation.view.fragment.settings.profile.avatar;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes clicks on the edit icon to onEditButtonClick. The base class drops rapid repeated taps.
 */
class EditAvatarFragment$$ViewBinder$1 extends DebouncingOnClickListener {
	final EditAvatarFragment$$ViewBinder binder;
	final EditAvatarFragment             fragment;

	EditAvatarFragment$$ViewBinder$1(EditAvatarFragment$$ViewBinder binder, EditAvatarFragment fragment) {
		this.binder = binder;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.onEditButtonClick(view);
	}
}
