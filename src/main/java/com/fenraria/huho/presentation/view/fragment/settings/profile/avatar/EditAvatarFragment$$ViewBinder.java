/*
 * Binds the avatar screen's two image views into the fragment and sends clicks on the edit image
 * to onEditButtonClick through a debouncing listener; unbind nulls both fields so the fragment
 * holds no views after its layout is gone.
 */
package com.fenraria.huho.presentation.view.fragment.settings.profile.avatar;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Huho.R;

public class EditAvatarFragment$$ViewBinder<T extends EditAvatarFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T fragment, Object source) {
		View view;
		// findRequiredView fails with this description if the layout lacks iv_edit, so the
		// inflated layout must contain both ids used here.
		view = finder.findRequiredView(source, R.id.iv_edit, "field 'edit' and method 'onEditButtonClick'");
		fragment.edit = finder.castView(view, R.id.iv_edit, "field 'edit'");
		view.setOnClickListener(new EditButtonClickListener(this, fragment));

		fragment.avatar = finder.castView(finder.findRequiredView(source, R.id.ivAvatar, "field 'avatar'"), R.id.ivAvatar, "field 'avatar'");
	}

	@Override
	public void unbind(T fragment) {
		fragment.edit = null;
		fragment.avatar = null;

	}

	/**
	 * Passes each click that survives debouncing on to the fragment's package-private edit
	 * handler.
	 */
	static class EditButtonClickListener extends DebouncingOnClickListener {
		final EditAvatarFragment$$ViewBinder binder;
		final EditAvatarFragment             fragment;

		EditButtonClickListener(EditAvatarFragment$$ViewBinder binder, EditAvatarFragment fragment) {
			this.binder = binder;
			this.fragment = fragment;
		}

		@Override
		public void doClick(View view) {
			fragment.onEditButtonClick(view);
		}
	}
}
