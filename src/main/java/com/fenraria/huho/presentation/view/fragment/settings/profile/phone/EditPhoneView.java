/*
 * Same display callbacks as the password view, plus one that shows a verification step.
 */
package com.fenraria.huho.presentation.view.fragment.settings.profile.phone;

public interface EditPhoneView {

    void showError(Exception e);

    void showSuccess();

    void showProgress();

    void hideProgress();

    void showVerification();
}
