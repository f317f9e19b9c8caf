/*
 * Empty presenter with an injectable package-private constructor and no dependencies or state.
 */
package com.fenraria.huho.presentation.presenter;

import javax.inject.Inject;

public class ChatInfoPresenter {

    @Inject
    ChatInfoPresenter() {
    }
}
