/*
 * Walks the login and signup screens as a user would, against accounts on the Backend. Robolectric
 * records started activities and results but does not deliver them. So each test builds the next
 * activity from getNextStartedActivity and hands results back with receiveResult, in the order the
 * platform would. The start screen moves on only after about 1200 ms of looper time, and a request
 * counts as done once awaitReply sees the progress dialog gone.
 */
package com.fenraria.huho.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Huho.R;
import com.fenraria.huho.JobTestBase;
import com.fenraria.huho.data.datasource.auth.AuthenticatorConstants;
import com.fenraria.huho.data.datasource.auth.AuthenticatorImpl;
import com.fenraria.huho.presentation.Utils;
import com.fenraria.huho.presentation.view.activity.auth.LoginActivity;
import com.fenraria.huho.presentation.view.activity.auth.PrivacyActivity;
import com.fenraria.huho.presentation.view.activity.auth.SignupActivity;
import com.fenraria.huho.presentation.view.activity.auth.StartupActivity;
import com.fenraria.huho.presentation.view.activity.main.MainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class AuthTest extends JobTestBase {

    @Test
    public void signsUpAfterThePrivacyNotice() {
        StartupActivity startup = startup();
        Intent toSignup = toSignup(startup);

        // The start screen's intent goes into the built activity, so any extras it set reach
        // signup.
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class, toSignup).setup().get();
        type(signup, R.id.input_username, "alice");
        type(signup, R.id.input_name, "Alice Smith");
        type(signup, R.id.input_email, "alice@mail.example");
        type(signup, R.id.input_password, PASSWORD);
        // After this click, signup should create the account on the Backend and finish with a
        // result.
        signup.findViewById(R.id.btn_signup).performClick();
        awaitReply();
        assertTrue(signup.isFinishing());
        // Only the result code is passed on; the data intent is null.
        shadowOf(startup).receiveResult(toSignup, shadowOf(signup).getResultCode(), null);
        next(startup, MainActivity.class);
        // A 200 status from a direct login shows that the account exists with this password.
        assertEquals(200, call("p", "login", "oa", "alice", "op", Utils.sha256(PASSWORD)).optInt("s"));
        // A fresh start screen now opens the main screen at once, because the account stayed
        // stored in the app.
        next(startup(), MainActivity.class);
    }

    /** "Already have an account" ends signup and starts the start screen anew, which opens login. */
    @Test
    public void signupLinkLeadsToTheLogin() {
        StartupActivity startup = startup();
        Intent toSignup = toSignup(startup);
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class, toSignup).setup().get();
        signup.findViewById(R.id.link_login).performClick();
        assertTrue(signup.isFinishing());
        shadowOf(startup).receiveResult(toSignup, shadowOf(signup).getResultCode(), null);
        // On this result the start screen finishes instead of opening another screen.
        assertTrue(startup.isFinishing());
        // Signup itself starts the restart, so the intent is read from signup and not from the
        // start screen.
        Intent restart = next(signup, StartupActivity.class);
        StartupActivity again = Robolectric.buildActivity(StartupActivity.class, restart).setup().get();
        // The restarted screen needs its own 1200 ms before it opens login.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(1200));
        next(again, LoginActivity.class);
    }

    @Test
    public void logsInAndTheNextStartOpensTheMainScreen() {
        signup("alice", "Alice Smith", 2);
        StartupActivity startup = startup();
        // Alice exists on the Backend but not in the app, so the start screen opens login.
        Intent toLogin = next(startup, LoginActivity.class);
        LoginActivity login = login(toLogin, "alice", PASSWORD);
        assertTrue(login.isFinishing());
        shadowOf(startup).receiveResult(toLogin, shadowOf(login).getResultCode(), null);
        next(startup, MainActivity.class);
        next(startup(), MainActivity.class);
    }

    /** A turned screen keeps the one login form it had, and that form logs in. */
    @Test
    public void aTurnedLoginScreenKeepsOneFormThatLogsIn() {
        signup("alice", "Alice Smith", 2);
        // recreate() destroys and rebuilds the activity as a configuration change does. One child
        // in content means the form was not added a second time on rebuild.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().recreate().get();
        assertEquals(1, ((ViewGroup) login.findViewById(R.id.content)).getChildCount());
        type(login, R.id.input_username, "alice");
        type(login, R.id.input_password, PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        awaitReply();
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServiceText() {
        signup("alice", "Alice Smith", 2);
        // The null intent builds login with no extras, as if it were opened on its own.
        LoginActivity login = login(null, "alice", "wrong-pass");
        assertFalse(login.isFinishing());
        // The 401 reply is shown as this string resource in a toast.
        assertEquals(login.getString(R.string.exception_message_huhoservice_401), ShadowToast.getTextOfLatestToast());
    }

    /** "abc" may log in on the stand-in, so a request would finish the screen. */
    @Test
    public void shortUserNameShowsTheFieldErrorAndSendsNothing() {
        signup("abc", "Abc Abc", 1);
        // The empty name and the three-letter one must both be stopped before any request is made.
        for (String name : new String[] {"", "abc"}) {
            LoginActivity login = login(null, name, PASSWORD);
            assertEquals(login.getString(R.string.tip_login), ((TextView) login.findViewById(R.id.input_username)).getError());
            assertNull(((TextView) login.findViewById(R.id.input_password)).getError());
            assertFalse(login.isFinishing());
            // No toast and no progress dialog together show that nothing was sent.
            assertNull(ShadowToast.getTextOfLatestToast());
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void noNetworkShowsTheNoConnectionText() {
        signup("alice", "Alice Smith", 2);
        // With no active network, the app reports the missing connection instead of sending.
        shadowOf(context().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        LoginActivity login = login(null, "alice", PASSWORD);
        assertFalse(login.isFinishing());
        assertEquals(login.getString(R.string.exception_message_no_connection), ShadowToast.getTextOfLatestToast());
    }

    /** A session the service no longer knows: the app logs in again and resends the request. */
    @Test
    public void expiredSessionLogsInAgainAndResends() {
        JSONObject alice = signup("alice", "Alice Smith", 2);
        signup("bob", "Bob Brown", 1);
        // The app stores Alice's signup session. Logging her out on the Backend then voids the oh
        // the app holds.
        loginApp(alice);
        as(alice, "p", "logout");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent(context(), 6)).setup().get();
        RecyclerView people = (RecyclerView) main.findViewById(R.id.rvFresh);
        // The list fills only after the app has logged in again and resent its request.
        settleUntil(() -> people.getAdapter().getItemCount() > 0);
        assertEquals(1, people.getAdapter().getItemCount());
        String token = new AuthenticatorImpl(context()).getAccountData(AuthenticatorConstants.ACCOUNT_DATA.OBJECT_TOKEN);
        // The stored token differs from the signup one, so the app logged in anew.
        assertFalse(token.equals(alice.optString("oh")));
        // The Backend accepts the new token.
        assertEquals(200, call("p", "logout", "oh", token).optInt("s"));
    }

    /** Startup → login → "sign up" → the privacy notice accepted → startup opens signup. */
    private static Intent toSignup(StartupActivity startup) {
        Intent toLogin = next(startup, LoginActivity.class);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        login.findViewById(R.id.link_signup).performClick();
        Intent toPrivacy = next(login, PrivacyActivity.class);
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, toPrivacy).setup().get();
        privacy.findViewById(R.id.btn_agree).performClick();
        // Agreeing sets RESULT_OK on the privacy screen before the test hands it on to login.
        assertEquals(Activity.RESULT_OK, shadowOf(privacy).getResultCode());
        shadowOf(login).receiveResult(toPrivacy, Activity.RESULT_OK, null);
        // Login finishes with its own result, which the start screen turns into the signup screen.
        assertTrue(login.isFinishing());
        shadowOf(startup).receiveResult(toLogin, shadowOf(login).getResultCode(), null);
        return next(startup, SignupActivity.class);
    }

    private static StartupActivity startup() {
        StartupActivity startup = Robolectric.setupActivity(StartupActivity.class);
        // 1200 ms of looper time covers the delay after which the start screen opens the next
        // screen.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(1200));
        return startup;
    }

    /**
     * intent may be null, which gives login no extras.
     */
    private static LoginActivity login(Intent intent, String name, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        type(login, R.id.input_username, name);
        type(login, R.id.input_password, password);
        login.findViewById(R.id.btn_login).performClick();
        awaitReply();
        return login;
    }

    /** Settles until the progress dialog shown while a request runs is gone. */
    private static void awaitReply() {
        // The dialog is taken right after the click. If none was shown, settleUntil stops after
        // one settle.
        Dialog progress = ShadowDialog.getLatestDialog();
        settleUntil(() -> progress == null || !progress.isShowing());
    }

    /** settle() waits for a quiet spell; a first request may load classes for longer than that. */
    private static void settleUntil(BooleanSupplier done) {
        // Settles for up to 30 s, always at least once. On timeout it returns, and the assertions
        // that follow fail.
        long end = System.currentTimeMillis() + 30000;
        do {
            settle();
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
    }

    private static Intent next(Activity from, Class<?> expected) {
        // getNextStartedActivity removes the intent it returns. With nothing started it returns
        // null, and the next line throws NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * setText fills the field directly, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
