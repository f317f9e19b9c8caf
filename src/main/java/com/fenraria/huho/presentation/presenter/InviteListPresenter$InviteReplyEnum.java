package com.fenraria.huho.presentation.presenter;

/**
 * Tells InviteReplySubscriber how to apply the returned id.
 */
public enum InviteListPresenter$InviteReplyEnum {

    ACCEPT,
    HIDE,
    DELETE
}
