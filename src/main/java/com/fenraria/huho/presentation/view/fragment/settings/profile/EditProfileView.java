package com.fenraria.huho.presentation.view.fragment.settings.profile;

import com.fenraria.huho.presentation.models.Profile;

/**
 * Callbacks for the profile edit screen: show the profile, the loading state, and a dialog.
 */
public abstract interface EditProfileView {
    void showProfile(Profile profile);

    void showLoading();

    void hideDialog();

    void showDialog();
}
