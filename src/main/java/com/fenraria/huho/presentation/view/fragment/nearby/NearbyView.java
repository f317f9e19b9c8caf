/*
 * Calls a presenter makes on the nearby screen: show results, report a connection error, or
 * restart location.
 */
package com.fenraria.huho.presentation.view.fragment.nearby;

import com.fenraria.huho.presentation.models.Profile;

import java.util.List;

public interface NearbyView {
    void showProfiles(List<Profile> profiles);

    void showConnectionError();

    void retryLocating();
}
