package com.fenraria.huho.presentation.view.fragment.profile;

import com.fenraria.huho.presentation.models.Profile;

/**
 * Callbacks for showing a profile, an error, progress and a follow or unfollow.
 */
public interface ProfileView {

    void openChat(long chatId);

    void showProfile(Profile profile);

    void showError(Exception error);

    void showProgress();

    void hideProgress();

    void onFollowed(long followPostId);

    void onUnfollowed();

}
