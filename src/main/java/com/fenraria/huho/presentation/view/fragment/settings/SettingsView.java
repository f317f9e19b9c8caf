/*
 * Callbacks through which the logout flow reports its progress and its result to the screen.
 */
package com.fenraria.huho.presentation.view.fragment.settings;

public interface SettingsView {

    void showLogoutDialog();

    void onLogoutSuccess();

    void onLogoutError();

}
