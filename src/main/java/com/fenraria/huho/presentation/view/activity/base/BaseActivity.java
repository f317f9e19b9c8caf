/*
 * Marks the app as in the foreground or not through fields on the App object, and gives subclasses
 * helpers for swapping the fragment in R.id.content and for building injection pieces. Pausing any
 * subclass schedules an inactivity task to run after two seconds, and resuming any subclass
 * cancels whatever task is pending. Moving from one activity to the next within that window
 * therefore keeps the app marked active.
 */
package com.fenraria.huho.presentation.view.activity.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.Huho.R;
import com.fenraria.huho.presentation.App;
import com.fenraria.huho.presentation.InactivityTimerTask;
import com.fenraria.huho.presentation.di.components.ApplicationComponent;
import com.fenraria.huho.presentation.di.modules.ActivityModule;

import java.util.Timer;

public abstract class BaseActivity extends AppCompatActivity {

  @Override
  protected void onResume() {
    super.onResume();
    // Both the task and its timer are cancelled. A cancelled TimerTask never runs, and a cancelled
    // Timer takes no new tasks, which is why onPause creates a fresh Timer each time.
    App application = (App) getApplication();
    if (application.inactivityTask != null) {
      application.inactivityTask.cancel();
    }

    if (application.inactivityTimer != null) {
      application.inactivityTimer.cancel();
    }
    application.active = true;
  }

  @Override
  protected void onPause() {
    super.onPause();
    App application = (App) getApplication();
    application.inactivityTimer = new Timer();
    application.inactivityTask = new InactivityTimerTask(application);
    application.inactivityTimer.schedule(application.inactivityTask, 2000);
  }

  /**
   * Puts the {@link Fragment} into the content container.
   *
   * @param fragment The {@link Fragment} to be shown.
   */
  public final void replaceFragment(Fragment fragment) {
    FragmentTransaction transaction =
        getSupportFragmentManager().beginTransaction();
    // Replace removes whatever fragment sits in R.id.content. Nothing is added to the back stack,
    // so Back does not bring the old fragment back.
    transaction.replace(R.id.content, fragment);
    transaction.commit();
  }

  /**
   * Commits a transaction for the given {@link Fragment}.
   *
   * @param fragment The {@link Fragment} to be shown.
   */
  public final void clearAndShowFragment(Fragment fragment) {
    FragmentTransaction transaction =
        getSupportFragmentManager().beginTransaction();
    // After this call, calling addToBackStack on this transaction throws IllegalStateException.
    transaction.disallowAddToBackStack();
    transaction.replace(R.id.content, fragment);
    transaction.commit();
  }

  public final ApplicationComponent getApplicationComponent() {
    return ((App) getApplication()).appComponent;
  }

  public final ActivityModule createActivityModule() {
    return new ActivityModule(this);
  }
}
