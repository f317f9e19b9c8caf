package com.fenraria.huho.presentation.view.fragment.chat.chatfragment;

import com.fenraria.huho.presentation.models.Message;

/**
 * Interface for listening message list events.
 */
public interface OnMessageClickListener {
  /**
   * Called with the message the user clicked in the list.
   */
  void onMessageClick(Message message);
}
