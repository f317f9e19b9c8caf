/*
 * Callbacks that report loading progress, a page of profiles or a failure.
 */
package com.fenraria.huho.presentation.view.fragment.fresh;

import com.fenraria.huho.presentation.models.Profile;

import java.util.List;

public interface FreshView{

     void hideProgress();

     void showProfiles(List<Profile> profiles);

    void showError(Exception error);

}
