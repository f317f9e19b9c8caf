package com.fenraria.huho.presentation.view.fragment.settings.profile;

import com.fenraria.huho.presentation.models.Profile;

/**
 * Callbacks for the profile edit screen: show the profile, show and hide the loading dialog, and
 * reload the profile.
 */
public interface EditProfileView {
    void showProfile(Profile profile);

    void hideLoading();

    void showLoading();

    void reloadProfile();
}
