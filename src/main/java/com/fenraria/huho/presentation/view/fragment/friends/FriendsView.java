/*
 * Callback contract for showing a list of friend profiles or reporting an error.
 */
package com.fenraria.huho.presentation.view.fragment.friends;

import com.fenraria.huho.presentation.models.Profile;

import java.util.List;

public interface FriendsView {

    void showError(Exception exception);

    void showFriends(List<Profile> friends);
}
