/*
 * Drives the friends screens against a fake phone-contacts provider and checks four paths. Opening
 * the menu without a phone number routes to the phone settings screen, and opening it with one
 * goes straight to contacts. Granting the contacts permission lists the users whose numbers match
 * contacts, and tapping a row opens that user's profile. With no network, the error toast appears,
 * and refusing the permission reads no contacts at all. open() registers the provider and launches
 * the activity. answer() then replies to the permission request the launch made, so each test
 * calls them in that order.
 */
package com.fenraria.huho.friends;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.Huho.R;
import com.fenraria.huho.JobTestBase;
import com.fenraria.huho.presentation.Utils;
import com.fenraria.huho.presentation.view.activity.friends.FriendsActivity;
import com.fenraria.huho.presentation.view.activity.profile.ProfileActivity;
import com.fenraria.huho.presentation.view.activity.settings.SettingsFragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class FriendsTest extends JobTestBase {
    /** The phone's contacts: bob's and carol's numbers and one nobody has. */
    public static class Contacts extends ContentProvider {
        /**
         * The first two numbers are given to bob and carol in the tests, and the third belongs to
         * no user.
         */
        static final String[] NUMBERS = {"+15550001", "+15550002", "+15550009"};
        /**
         * Static because Robolectric creates the provider instance itself. open() resets it so
         * each test counts only its own queries.
         */
        static int queries;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            queries++;
            // Paths under /contacts get one row per number, with _id set to that number's index
            // and has_phone_number set to 1. Any other query is treated as the per-contact phone
            // lookup.
            if (uri.getPath().startsWith("/contacts")) {
                MatrixCursor c = new MatrixCursor(new String[] {"_id", "has_phone_number"});
                for (int i = 0; i < NUMBERS.length; i++) c.addRow(new Object[] {i, 1});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[] {"data4"});
            // The lookup's first selection argument is the contact's _id, so an argument of "1"
            // returns +15550002 in column data4. A non-numeric or out-of-range argument throws
            // here.
            c.addRow(new Object[] {NUMBERS[Integer.parseInt(args[0])]});
            return c;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private FriendsActivity open(int code) {
        // Registering under the contacts authority sends the activity's ContentResolver queries to
        // the fake provider. The counter is reset after registration.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        Contacts.queries = 0;
        // setup() runs the activity through create, start and resume, so the permission request
        // already exists when answer() reads it.
        return Robolectric.buildActivity(FriendsActivity.class, FriendsActivity.createIntent(context(), code)).setup().get();
    }

    /** Answers the contacts permission request the contacts screen made, as the user would. */
    private static void answer(Activity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);
        // Granting on the application shadow first means any later permission check by the
        // activity agrees with the result passed to onRequestPermissionsResult.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {result});
        settle();
    }

    @Test
    public void menuOpensContactsOnlyWithAPhone() {
        JSONObject alice = signup("alice", "Alice", 2);
        loginApp(alice);
        FriendsActivity menu = open(0);
        menu.findViewById(R.id.rl_mc).performClick();
        // Without a phone number, the click starts the settings screen for a result with code 6.
        // Returning RESULT_OK then opens contacts with fragment_code 1.
        ShadowActivity.IntentForResult phoneScreen = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(SettingsFragmentActivity.class.getName(), phoneScreen.intent.getComponent().getClassName());
        assertEquals(6, phoneScreen.intent.getIntExtra("code", 0));
        shadowOf(menu).receiveResult(phoneScreen.intent, Activity.RESULT_OK, null);
        assertEquals(1, shadowOf(menu).getNextStartedActivity().getIntExtra("fragment_code", 0));

        // After alice's number is set through the backend, she logs in again so the app's session
        // carries it. The same click then goes straight to contacts.
        as(alice, "p", "ofu", "fd", "E", "te", "+15550003");
        loginApp(call("p", "login", "oa", "alice", "op", Utils.sha256(PASSWORD)));
        menu = open(0);
        menu.findViewById(R.id.rl_mc).performClick();
        Intent contacts = shadowOf(menu).getNextStartedActivity();
        assertEquals(FriendsActivity.class.getName(), contacts.getComponent().getClassName());
        assertEquals(1, contacts.getIntExtra("fragment_code", 0));
    }

    @Test
    public void contactsListUsersWithTheirNumbersAndOpenTheirProfile() {
        // Bob and carol get the first two contact numbers. Alice signs up and logs in last, so she
        // is the app user.
        JSONObject bob = signup("bob", "Bob", 1), carol = signup("carol", "Carol", 2);
        as(bob, "p", "ofu", "fd", "E", "te", "+15550001");
        as(carol, "p", "ofu", "fd", "E", "te", "+15550002");
        loginApp(signup("alice", "Alice", 2));
        FriendsActivity activity = open(1);
        answer(activity, PackageManager.PERMISSION_GRANTED);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_list);
        // Settles repeatedly until both users arrive, at most 20 times, so a missing result fails
        // the assertion instead of looping forever.
        for (int i = 0; i < 20 && list.getAdapter().getItemCount() < 2; i++) settle();
        list.measure(0, 0);
        // A fixed layout makes the RecyclerView create its child rows, and 2000 px is tall enough
        // for both.
        list.layout(0, 0, 480, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.userName)).getText().toString());
        }
        // The third contact number matches no user, so only two rows appear.
        assertEquals(List.of("Bob", "Carol"), names);

        list.getChildAt(0).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(bob.optLong("oi"), profile.getLongExtra("user_id", 0));
    }

    @Test
    public void failedLookupShowsTheErrorText() {
        loginApp(signup("alice", "Alice", 2));
        // A null active network makes the app see no connection, so the lookup fails after the
        // permission is granted.
        shadowOf(context().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        answer(open(1), PackageManager.PERMISSION_GRANTED);
        settle();
        assertEquals("No connection. Check your network and try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedPermissionReadsNoContacts() {
        loginApp(signup("alice", "Alice", 2));
        FriendsActivity activity = open(1);
        answer(activity, PackageManager.PERMISSION_DENIED);
        // No query at all proves the contacts are never read after a refusal.
        assertEquals(0, Contacts.queries);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }
}
