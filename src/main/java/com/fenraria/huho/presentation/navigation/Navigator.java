/*
 * Holds static navigation helpers; openStartup adds no Intent flags, so it relies on the Context
 * being one that can start an activity without FLAG_ACTIVITY_NEW_TASK.
 */
package com.fenraria.huho.presentation.navigation;

import android.content.Context;
import android.content.Intent;

import com.fenraria.huho.presentation.view.activity.auth.StartupActivity;

/**
 * Class used to navigate through the application.
 */
public class Navigator {

  /**
   * Starts the startup screen, which then picks login or the main screen.
   */
  public static void openStartup(Context context) {
    context.startActivity(new Intent(context, StartupActivity.class));
  }
}
