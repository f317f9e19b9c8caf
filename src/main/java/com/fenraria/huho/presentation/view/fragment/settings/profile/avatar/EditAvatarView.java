/*
 * Feedback calls for the avatar upload screen: loading, error and success.
 */
package com.fenraria.huho.presentation.view.fragment.settings.profile.avatar;

public interface EditAvatarView {
	void showLoading();
	void hideLoading();
	void showError(Exception e);
	void showSuccess();
}
