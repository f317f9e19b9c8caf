/*
 * Receives search results as a list of profiles, or the exception when a search fails.
 */
package com.fenraria.huho.presentation.view.fragment.search;

import com.fenraria.huho.presentation.models.Profile;

import java.util.List;

public interface SearchFragmentView {

    void showProfiles(List<Profile> profiles);

    void showError(Exception error);
}
