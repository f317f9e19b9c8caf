package com.fenraria.huho.presentation.presenter;

/**
 * Chooses how OfuSubscriber handles a success: PHONE hides progress and CODE shows verification.
 */
public enum EditPhonePresenter$MODE {
    PHONE,CODE
}
