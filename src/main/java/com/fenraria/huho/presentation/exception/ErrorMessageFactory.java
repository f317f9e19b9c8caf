/*
 * Turns an exception into user-facing text from string resources. Network loss and service errors
 * get specific messages, and any other exception gets the generic one. A missing account also
 * restarts the app at its startup screen.
 */
package com.fenraria.huho.presentation.exception;

import android.content.Context;
import android.content.Intent;

import com.Huho.R;
import com.fenraria.huho.data.exception.AccountNotFoundException;
import com.fenraria.huho.data.exception.HuhoServiceException;
import com.fenraria.huho.data.exception.NetworkConnectionException;
import com.fenraria.huho.presentation.view.activity.auth.StartupActivity;

/**
 * Factory used to create error messages from an Exception as a condition.
 */
public class ErrorMessageFactory {

  /**
   * Private so the class is used only through its static method and is never instantiated.
   */
  private ErrorMessageFactory() {
    //empty
  }

  public static String getErrorMessage(Context context, Exception exception) {
    // This default is kept for any type no branch matches, including AccountNotFoundException; a
    // null exception fails every instanceof test and also gets it.
    String message = context.getString(R.string.exception_message_generic, "unknown");

    if (exception instanceof NetworkConnectionException) {
      message = context.getString(R.string.exception_message_no_connection);
    } else if (exception instanceof HuhoServiceException) {
      int code = ((HuhoServiceException)exception).code;
      // Codes 401, 403, 405 and 750 have their own texts; any other code, say 500, falls to the
      // generic message with "500" filled in.
      switch (code) {
        case 401:
          message = context.getString(R.string.exception_message_huhoservice_401);
          break;
        case 403:
          message = context.getString(R.string.exception_message_huhoservice_403);
          break;
        case 405:
          message = context.getString(R.string.exception_message_huhoservice_405);
          break;
        case 750:
          message = context.getString(R.string.exception_message_huhoservice_750);
          break;
        default:
          message = context.getString(R.string.exception_message_generic, String.valueOf(code));
      }
    } else if (exception instanceof AccountNotFoundException) {
      // Without an account, restart the app at the startup screen.
      Intent intentToLaunch = new Intent(context, StartupActivity.class);
      // NEW_TASK lets a non-Activity Context start the activity, and CLEAR_TASK removes the
      // existing task's activities so the user cannot navigate back.
      intentToLaunch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      context.startActivity(intentToLaunch);
    }

    return message;
  }
}
