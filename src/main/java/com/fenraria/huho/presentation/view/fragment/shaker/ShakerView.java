/*
 * Callbacks through which shake results reach the screen: a found profile, an error, and progress
 * changes.
 */
package com.fenraria.huho.presentation.view.fragment.shaker;

import com.fenraria.huho.presentation.models.Profile;

public interface ShakerView {
    void showProfile(Profile profile);

    void showError(Exception e);

    void showProgress();

    void hideProgress();
}
