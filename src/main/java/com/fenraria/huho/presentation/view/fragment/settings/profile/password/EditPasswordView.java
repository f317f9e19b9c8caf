/*
 * Display callbacks for password editing: error, success, and showing or hiding progress.
 */
package com.fenraria.huho.presentation.view.fragment.settings.profile.password;

public interface EditPasswordView {

    void showError(Exception e);

    void showSuccess();

    void showProgress();

    void hideProgress();
}
