package com.fenraria.huho.presentation.view.fragment.chat.chatfragment;

import com.fenraria.huho.presentation.models.Message;
import com.fenraria.huho.presentation.models.Profile;

import java.util.List;

/**
 * Interface representing a View in a model view presenter (MVP) pattern.
 * In this case is used as a view representing a chat.
 */
public interface ChatView {

  /**
   * Passes the chat's messages to the view to be shown.
   */
  void showMessages(List<Message> messages);

  /**
   * Passes the chat participants' profiles to the view.
   */
  void showProfiles(List<Profile> profiles);

  void showError(Exception exception);
}
