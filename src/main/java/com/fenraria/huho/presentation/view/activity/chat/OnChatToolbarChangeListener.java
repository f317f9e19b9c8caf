/*
 * Two one-string callbacks, each changing one line of the chat toolbar, so the fragment need not
 * hold the toolbar itself.
 */
package com.fenraria.huho.presentation.view.activity.chat;

/**
 * Implemented by the chat screen so its fragment can set the toolbar's title and subtitle.
 */
public interface OnChatToolbarChangeListener {

    void onTitleChanged(String text);

    void onSubtitleChanged(String text);
}
