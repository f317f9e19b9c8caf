/*
 * Checks the start screen with no stored account. At first it shows the app name and starts
 * nothing. After 1200 ms of looper time it opens login with the extras for adding an account.
 */
package com.fenraria.huho.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.Huho.R;
import com.fenraria.huho.JobTestBase;
import com.fenraria.huho.presentation.view.activity.auth.LoginActivity;
import com.fenraria.huho.presentation.view.activity.auth.StartupActivity;
import com.fenraria.huho.presentation.view.custom.view.FontTextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class StartupTest extends JobTestBase {

    @Test
    public void withNoAccountShowsTheStartScreenThenOpensLogin() {
        StartupActivity activity = Robolectric.setupActivity(StartupActivity.class);
        // The first view in the screen's root layout holds the app name.
        ViewGroup start = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getString(R.string.app_name), ((FontTextView) start.getChildAt(0)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Advancing the looper clock runs the screen's delayed post.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(1200));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The extras are compared by their literal keys and values.
        assertEquals("Huho", next.getStringExtra("ACCOUNT_TYPE"));
        assertEquals("Full access", next.getStringExtra("AUTH_TYPE"));
        assertTrue(next.getBooleanExtra("IS_ADDING_ACCOUNT", false));
    }
}
