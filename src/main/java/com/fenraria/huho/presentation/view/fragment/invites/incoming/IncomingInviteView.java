/*
 * Callbacks for an invite reply: sent, chat ready, or failure.
 */
package com.fenraria.huho.presentation.view.fragment.invites.incoming;

public interface IncomingInviteView {
    void onReplySent();
    void showChat(long chatId, String chatName);
    void showError(Exception e);
}
