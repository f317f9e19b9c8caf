/*
 * Callbacks SupportFragment implements: show or hide a progress dialog and open a chat by id.
 */
package com.fenraria.huho.presentation.view.fragment.settings;

public interface SupportView {
    void showDialog();
    void hideDialog();
    void openChat(long id);
}
