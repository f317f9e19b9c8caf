package com.fenraria.huho.presentation.view.fragment.chat.list;

import com.fenraria.huho.presentation.models.Chat;

import java.util.List;

/**
 * View side of the chat list in the MVP pattern.
 */
public interface ChatListView {

  /**
   * Render a chats list in the ui.
   *
   * @param chatModels The collection of {@link com.fenraria.huho.presentation.models.Chat} that will be shown.
   */
  void showChats(List<Chat> chatModels);

  /**
   * navigate to chatActivity
   */
  void openChat(Chat chatModel);
  /**
   * display error if query chatlist failed
   */
  void showError(Exception e);
}
