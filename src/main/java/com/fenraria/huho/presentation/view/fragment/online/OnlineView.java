package com.fenraria.huho.presentation.view.fragment.online;

import com.fenraria.huho.presentation.models.Profile;

import java.util.List;

/**
 * Implemented by OnlineFragment, which sets itself as the presenter's view.
 */
public interface OnlineView {

    /**
     * @param profiles contains the displayed profiles
     */
    void showProfiles(List<Profile> profiles);

    /**
     * Hide progress bar
     */
    void hideProgress();

    /**
     * @param ex contains the exception
     */
    void showError(Exception ex);
}
