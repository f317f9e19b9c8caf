/*
 * Drives the invite screens under Robolectric and checks both what the screens show and what the
 * accounts' invite lists hold afterwards. The static helpers at the top do the plumbing: account
 * setup (avatar upload, sending invites, reading invite lists) and UI steps that click a view or
 * answer a picker, then advance the main looper so posted work runs. until repeats settle and
 * looper advances, so tests can wait for asynchronous loads and replies before asserting. Each
 * test creates its users, logs one into the app with loginApp, walks a screen, and then
 * cross-checks the invite lists of the other users.
 */
package com.fenraria.huho.invites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.Huho.R;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenraria.huho.JobTestBase;
import com.fenraria.huho.presentation.Utils;
import com.fenraria.huho.presentation.models.Invite;
import com.fenraria.huho.presentation.models.Profile;
import com.fenraria.huho.presentation.view.activity.chat.ChatActivity;
import com.fenraria.huho.presentation.view.activity.invites.AcceptedListActivity;
import com.fenraria.huho.presentation.view.activity.invites.IncomingInviteActivity;
import com.fenraria.huho.presentation.view.activity.invites.InviteActivity;
import com.fenraria.huho.presentation.view.activity.invites.InviteFinalActivity;
import com.fenraria.huho.presentation.view.activity.invites.InvitesListActivity;
import com.fenraria.huho.presentation.view.activity.profile.ProfileActivity;
import com.fenraria.huho.presentation.view.activity.search.SelectionActivity;
import com.fenraria.huho.presentation.view.custom.view.SendingProgressView;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The unqualified helpers used throughout (signup, loginApp, settle, context, as, call, PASSWORD)
 * come from JobTestBase or its supertypes, since the only static imports are the JUnit asserts and
 * shadowOf.
 */
public class InvitesTest extends JobTestBase {

    /** Uploads a picture as the user's avatar (oau), as the app's avatar page does. */
    static JSONObject withAvatar(JSONObject account) throws Exception {
        // Draws an 8x8 RGB image and encodes it to PNG in memory;
        // answersAnIncomingInviteAndSeesTheAgreement later expects the loaded avatar bitmap to be
        // 8 pixels wide.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // Builds a multipart form with the fields p, oh and oi taken from the account and the PNG
        // as the file part; getString throws JSONException if the account lacks oh or oi.
        RequestBody body = new MultipartBuilder().type(MultipartBuilder.FORM).addFormDataPart("p", "oau")
                .addFormDataPart("oh", account.getString("oh")).addFormDataPart("oi", account.getString("oi"))
                .addFormDataPart("file", "a.png", RequestBody.create(MediaType.parse("image/png"), png.toByteArray())).build();
        Request request = new Request.Builder().url("https://api.service.example/").post(body).build();
        // The call runs synchronously on the calling thread, and the reply body is parsed as JSON
        // with its o value stored under ov. JSONObject.put returns the same object, so the
        // caller's account is changed in place and can be chained, as in withAvatar(signup(...)).
        // A non-JSON reply or a missing o throws.
        return account.put("ov", new JSONObject(new OkHttpClient().newCall(request).execute().body().string()).getString("o"));
    }

    static long id(JSONObject account) {
        // optLong yields 0 when oi is absent or not numeric, so an account without it gives id 0
        // instead of throwing.
        return account.optLong("oi");
    }

    /** The user's invites of a list type (II, IE) as the stand-in keeps them. */
    static JSONArray invites(JSONObject account, String type) throws Exception {
        // Returns the l array of the reply; getJSONArray throws if l is missing, so the length
        // checks in the tests rely on an empty list coming back as an empty array.
        return as(account, "p", "pl", "pt", type, "te", "0").getJSONArray("l");
    }

    /** Invites the given users to the cinema tomorrow (company S) on the stand-in; returns the group id. */
    static long invite(JSONObject from, JSONObject... to) throws Exception {
        // Builds a comma list with a trailing comma: users with ids 7 and 9 give "7,9,". With no
        // users the string stays empty.
        String ids = "";
        for (JSONObject t : to) ids += id(t) + ",";
        // The time is in epoch seconds, 86400 s (one day) after now. The returned ig is the group
        // id that tests pass to AcceptedListActivity and to the reply calls.
        return as(from, "p", "i", "iac", "T", "ico", "S", "ili", ids, "idt",
                String.valueOf(System.currentTimeMillis() / 1000 + 86400)).getLong("ig");
    }

    static void until(BooleanSupplier done) {
        // Runs at most 40 rounds of settle plus 300 ms of main-looper time, up to 12 s of
        // simulated time, and stops as soon as the condition holds.
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            settle();
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(300));
        }
        // Evaluates the condition once more, so a condition that is never met fails the test here
        // instead of letting later assertions read stale views.
        assertTrue(done.getAsBoolean());
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // 500 ms of looper time lets the runnables and short delays that the click posted run
        // before the caller inspects the screen.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(500));
    }

    static String toast() {
        // Only the latest toast is returned, so an assertion made after two toasts sees just the
        // second.
        return ShadowToast.getTextOfLatestToast();
    }

    static Intent next(Activity a) {
        // getNextStartedActivity removes the intent it returns from the shadow's queue and gives
        // null once the queue is empty. Each started screen can therefore be checked once, and
        // assertNull(next(a)) shows nothing new was started.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Picks the date (days from today) and 20:00 in PageDatetime's pickers. */
    static void pickDate(Activity a, int days) {
        // Calendar arithmetic handles month and year rollover, so 8 days from the 28th lands in
        // the next month and -1 goes back a day.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        click(a, R.id.btn_date);
        // Each click opens a new picker, and getLatestDialog returns the one just shown;
        // updateDate takes a zero-based month, matching Calendar.MONTH.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        date.getButton(Dialog.BUTTON_POSITIVE).performClick();
        click(a, R.id.btn_time);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Hour and minute are fixed at 20:00, which createsAnInviteThroughTheWizardAndSendsIt
        // rebuilds when it checks the stored time.
        time.updateTime(20, 0);
        time.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Runs what the positive buttons posted, so the chosen values and any toast are in place
        // before the caller asserts.
        ShadowLooper.shadowMainLooper().idle();
    }

    /** Drags a RangeSeekBar thumb from one age to another. */
    static void drag(View bar, int from, int to) {
        // r is the thumb inset at each end of the bar. The remaining width is split into 42 steps,
        // one per year from 18, so age a sits at x = r + (a - 18) * w.
        int r = Utils.dpToPx(12);
        // Example: a 1092 px bar with r = 24 gives w = (1092 - 48) / 42 ≈ 24.86, so age 20 is at x
        // ≈ 24 + 49.7 = 73.7.
        float w = (bar.getWidth() - 2 * r) / 42f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, r + (from - 18) * w, 10, 0));
        // The release point is half a pixel past the target age's position; y is a fixed 10 px
        // inside the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, r + (to - 18) * w + 0.5f, 10, 0));
    }

    /** The invite list of a tab of InvitesListActivity (0 sent, 1 received). */
    static RecyclerView list(FragmentActivity a, int tab) {
        // Looks the page up by the tag format FragmentPagerAdapter uses, "android:switcher:<pager
        // id>:<position>". The page must already exist, otherwise findFragmentByTag returns null
        // and getView throws.
        return (RecyclerView) a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab)
                .getView().findViewById(R.id.rv_list);
    }

    static View row(RecyclerView list, int id) {
        // Always reads the row at adapter position 0. findViewHolderForAdapterPosition returns
        // null until that row is laid out, which is why the tests wait with until first.
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    static String text(RecyclerView list, int id) {
        // Throws ClassCastException if the view found is not a TextView.
        return ((TextView) row(list, id)).getText().toString();
    }

    @Test
    public void createsAnInviteThroughTheWizardAndSendsIt() throws Exception {
        // Only alice, the sender, gets an avatar; withoutAvatarBirthDateOrGenderNothingIsSent
        // shows that sending is refused without one.
        JSONObject alice = withAvatar(signup("alice", "Alice", 2)), bob = signup("bob", "Bob", 1),
                carol = signup("carol", "Carol", 2), olga = signup("olga", "Olga", 2);
        // olga is given 19600101 before the invite. The final check expects her to receive nothing
        // while bob and carol each receive one.
        as(olga, "p", "ofu", "fd", "F", "te", "19600101");
        loginApp(alice);
        // The wizard is started with {0, 0} and then moves through activity, company and date
        // pages, each advanced with btnNext.
        InviteActivity wizard = Robolectric.buildActivity(InviteActivity.class,
                InviteActivity.newIntent(new int[] {0, 0}, context())).setup().get();
        click(wizard, R.id.btn_cinema);
        click(wizard, R.id.btnNext);
        click(wizard, R.id.btn_all);
        // btn_all opens the age range dialog. Two drags set its ends, and the stored invites are
        // later expected to carry 20 and 40 as iaa and iaz.
        MaterialDialog ages = (MaterialDialog) ShadowDialog.getLatestDialog();
        drag(ages.findViewById(R.id.seekbar), 18, 20);
        // This drag presses where 32 sits and releases at 40.
        drag(ages.findViewById(R.id.seekbar), 32, 40);
        ages.getActionButton(DialogAction.POSITIVE).performClick();
        click(wizard, R.id.btnNext);
        pickDate(wizard, 1);
        click(wizard, R.id.btnNext);

        // The wizard starts InviteFinalActivity for a result. That intent is replayed into a new
        // activity because Robolectric does not launch started activities on its own.
        ShadowActivity.IntentForResult started = shadowOf(wizard).getNextStartedActivityForResult();
        InviteFinalActivity last = Robolectric.buildActivity(InviteFinalActivity.class, started.intent).setup().get();
        assertEquals("Cinema", ((TextView) last.findViewById(R.id.tvActivity)).getText().toString());
        assertEquals("Everyone", ((TextView) last.findViewById(R.id.tvCompany)).getText().toString());
        // The fragment's root is captured before sending, so the progress view appended to it can
        // still be checked after the screen finishes.
        ViewGroup content = (ViewGroup) last.getSupportFragmentManager().getFragments().get(0).getView();
        click(last, R.id.btAccept);
        until(last::isFinishing);
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof SendingProgressView);
        assertEquals(Activity.RESULT_OK, shadowOf(last).getResultCode());
        // Feeding RESULT_OK back to the wizard is what makes it finish with RESULT_OK as well.
        shadowOf(wizard).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(wizard.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).getResultCode());

        // Rebuilds tomorrow at 20:00 from the current time. Seconds and milliseconds are not
        // cleared, so both sides are cut to whole minutes: idt is in seconds and divided by 60,
        // the Calendar value is in milliseconds and divided by 60000.
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_MONTH, 1);
        at.set(Calendar.HOUR_OF_DAY, 20);
        at.set(Calendar.MINUTE, 0);
        for (JSONObject invited : new JSONObject[] {bob, carol}) {
            JSONObject got = invites(invited, "IE").getJSONObject(0);
            assertEquals("T", got.getString("iac"));
            assertEquals(20, got.getInt("iaa"));
            assertEquals(40, got.getInt("iaz"));
            assertEquals(at.getTimeInMillis() / 60000, got.getLong("idt") / 60);
        }
        assertEquals(0, invites(olga, "IE").length());
    }

    @Test
    public void aPastDateOrOneMoreThanAWeekAheadIsRefused() throws Exception {
        JSONObject alice = withAvatar(signup("alice", "Alice", 2)), bob = signup("bob", "Bob", 1);
        loginApp(alice);
        InviteActivity wizard = Robolectric.buildActivity(InviteActivity.class,
                InviteActivity.newIntent(new int[] {0, 0}, context())).setup().get();
        // This run uses the walk activity with a hand-picked guest: btn_special leads to
        // SelectionActivity, whose result is supplied by hand as a list holding bob under
        // param_list.
        click(wizard, R.id.btn_walk);
        click(wizard, R.id.btnNext);
        click(wizard, R.id.btn_special);
        Intent selection = next(wizard);
        assertEquals(SelectionActivity.class.getName(), selection.getComponent().getClassName());
        // The Profile needs only the id and name, which reappear as the cms and names extras
        // checked at the end.
        Profile chosen = new Profile(id(bob));
        chosen.name = "Bob";
        ArrayList<Profile> people = new ArrayList<>();
        people.add(chosen);
        shadowOf(wizard).receiveResult(selection, Activity.RESULT_OK, new Intent().putExtra("param_list", people));
        click(wizard, R.id.btnNext);

        // Picks made 8 days ahead or 1 day back are each rejected at pick time with a toast. The
        // page then refuses to advance and starts nothing, while 6 days ahead is accepted.
        pickDate(wizard, 8);
        assertEquals("Incorrect date", toast());
        click(wizard, R.id.btnNext);
        // The pick toast is replaced by the page's own prompt, showing that the rejected date was
        // not kept.
        assertEquals(wizard.getString(R.string.choose_datetime), toast());
        assertNull(next(wizard));

        pickDate(wizard, -1);
        assertEquals("Incorrect date", toast());
        click(wizard, R.id.btnNext);
        assertEquals(wizard.getString(R.string.choose_datetime), toast());
        assertNull(next(wizard));

        pickDate(wizard, 6);
        click(wizard, R.id.btnNext);
        // The selection intent was already taken at the start, so this is the intent of the
        // following screen; company is S after btn_special.
        Bundle chosenArgs = next(wizard).getExtras();
        assertEquals("S", chosenArgs.getString("company"));
        assertEquals(String.valueOf(id(bob)), chosenArgs.getString("cms"));
        assertEquals("Bob", chosenArgs.getString("names"));
    }

    @Test
    public void withoutAvatarBirthDateOrGenderNothingIsSent() throws Exception {
        // Each of the three users lacks one thing. dave gets no avatar, erin is created directly
        // with call using only oa, op and og, and finn goes through signup with 3. The texts array
        // pairs each user with the restriction message expected.
        JSONObject noAvatar = signup("dave", "Dave", 1);
        JSONObject noBirth = withAvatar(call("p", "signup", "oa", "erin", "op", Utils.sha256(PASSWORD), "og", "2"));
        JSONObject noGender = withAvatar(signup("finn", "Finn", 3));
        // The final screen is opened directly with activity, company and datetime extras
        // (tomorrow, in epoch seconds), skipping the wizard.
        Bundle args = new Bundle();
        args.putString("activity", "T");
        args.putString("company", "A");
        args.putLong("datetime", System.currentTimeMillis() / 1000 + 86400);
        int[] texts = {R.string.restrict_ava, R.string.restrict_bdate, R.string.restrict_sex};
        JSONObject[] users = {noAvatar, noBirth, noGender};
        for (int i = 0; i < 3; i++) {
            loginApp(users[i]);
            InviteFinalActivity last = Robolectric.buildActivity(InviteFinalActivity.class,
                    InviteFinalActivity.createIntent(context(), args)).setup().get();
            click(last, R.id.btAccept);
            settle();
            assertEquals(last.getString(texts[i]), toast());
            // The user's own II list stays empty each time, so the refusal happens before anything
            // is created.
            assertEquals(0, invites(users[i], "II").length());
        }
    }

    @Test
    public void sentAndReceivedListsAcceptHideDeleteAndMenu() throws Exception {
        JSONObject alice = withAvatar(signup("alice", "Alice", 2)), bob = signup("bob", "Bob", 1),
                carol = signup("carol", "Carol", 2);
        // One group invites both bob and carol; the returned id is later compared with the extra
        // passed to AcceptedListActivity.
        long group = invite(alice, bob, carol);

        loginApp(bob);
        InvitesListActivity mine = Robolectric.buildActivity(InvitesListActivity.class).setup().get();
        // Tab 1 holds received invites and tab 0 sent ones.
        RecyclerView received = list(mine, 1);
        until(() -> received.findViewHolderForAdapterPosition(0) != null);
        assertTrue(text(received, R.id.title).contains("Alice"));
        assertEquals("New invite", text(received, R.id.inviteStatus));
        // Accepting changes the row status and shows reply_sent; bob's received invite then holds
        // ist 2.
        row(received, R.id.btnAccept).performClick();
        until(() -> "You accepted, waiting for an answer".equals(text(received, R.id.inviteStatus)));
        assertEquals(mine.getString(R.string.reply_sent), toast());
        assertEquals(2, invites(bob, "IE").getJSONObject(0).getInt("ist"));

        // btnMore opens a menu whose buttons are found through the activity, so they live in its
        // view tree. For a received invite the show-accepted entry is hidden.
        row(received, R.id.btnMore).performClick();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, mine.findViewById(R.id.btnShowAccepted).getVisibility());
        click(mine, R.id.btnProfile);
        Intent profile = next(mine);
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(id(alice), profile.getLongExtra("user_id", 0));
        // The menu is opened again before btnSendMessage is clicked.
        row(received, R.id.btnMore).performClick();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(500));
        click(mine, R.id.btnSendMessage);
        // peekNextStartedActivity leaves the intent queued, so next can still take and check it.
        until(() -> shadowOf(mine).peekNextStartedActivity() != null);
        Intent chat = next(mine);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // Sending from the menu leaves one entry in bob's ml list.
        assertEquals(1, as(bob, "p", "ml", "te", "0").getJSONArray("l").length());

        loginApp(carol);
        InvitesListActivity carols = Robolectric.buildActivity(InvitesListActivity.class).setup().get();
        RecyclerView toCarol = list(carols, 1);
        until(() -> toCarol.findViewHolderForAdapterPosition(0) != null);
        // Declining removes the row in the app and the invite from carol's IE list.
        row(toCarol, R.id.btnDecline).performClick();
        until(() -> toCarol.getAdapter().getItemCount() == 0);
        assertEquals(0, invites(carol, "IE").length());

        loginApp(alice);
        InvitesListActivity alices = Robolectric.buildActivity(InvitesListActivity.class).setup().get();
        RecyclerView sent = list(alices, 0);
        until(() -> sent.findViewHolderForAdapterPosition(0) != null);
        // After bob's accept and carol's decline, alice's sent row reads New replies.
        assertEquals("New replies", text(sent, R.id.inviteStatus));
        row(sent, R.id.btnAcceptList).performClick();
        // The accepted list opens for a result with the group id as invite_group; here no result
        // is fed back.
        ShadowActivity.IntentForResult accepted = shadowOf(alices).getNextStartedActivityForResult();
        assertEquals(AcceptedListActivity.class.getName(), accepted.intent.getComponent().getClassName());
        assertEquals(group, accepted.intent.getLongExtra("invite_group", 0));
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(500));
        // Declining her own sent row empties alice's sent tab and her II list.
        row(sent, R.id.btnDecline).performClick();
        until(() -> sent.getAdapter().getItemCount() == 0);
        assertEquals(0, invites(alice, "II").length());
    }

    @Test
    public void scrollingTheListClosesTheInviteMenu() throws Exception {
        JSONObject alice = withAvatar(signup("alice", "Alice", 2)), bob = signup("bob", "Bob", 1);
        // Eight invites give the received list enough rows to scroll.
        for (int i = 0; i < 8; i++) invite(alice, bob);
        loginApp(bob);
        InvitesListActivity mine = Robolectric.buildActivity(InvitesListActivity.class).setup().get();
        RecyclerView received = list(mine, 1);
        until(() -> received.findViewHolderForAdapterPosition(0) != null);
        row(received, R.id.btnMore).performClick();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(500));
        // While the menu is open its views are found through the activity; after a 100 px scroll
        // they are gone.
        assertTrue(mine.findViewById(R.id.btnProfile) != null);
        received.scrollBy(0, 100);
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(500));
        assertNull(mine.findViewById(R.id.btnProfile));
    }

    @Test
    public void anInviteGoneAtTheReloadLeavesTheListEmpty() throws Exception {
        JSONObject alice = withAvatar(signup("alice", "Alice", 2)), bob = signup("bob", "Bob", 1);
        long group = invite(alice, bob);
        loginApp(alice);
        InvitesListActivity alices = Robolectric.buildActivity(InvitesListActivity.class).setup().get();
        RecyclerView sent = list(alices, 0);
        until(() -> sent.findViewHolderForAdapterPosition(0) != null);
        row(sent, R.id.btnAcceptList).performClick();
        ShadowActivity.IntentForResult accepted = shadowOf(alices).getNextStartedActivityForResult();
        // withdrawn meanwhile from another phone
        as(alice, "p", "pd", "pi", String.valueOf(group));
        // Returning RESULT_OK from the accepted list makes the sent tab reload. The group
        // withdrawn meanwhile is gone, so the list ends empty instead of keeping the old row.
        shadowOf(alices).receiveResult(accepted.intent, Activity.RESULT_OK, null);
        until(() -> sent.getAdapter().getItemCount() == 0);
    }

    @Test
    public void reloadedRowsShowTheirOwnInvitesState() throws Exception {
        JSONObject alice = withAvatar(signup("alice", "Alice", 2)), bob = withAvatar(signup("bob", "Bob", 1)),
                carol = withAvatar(signup("carol", "Carol", 2)), dave = withAvatar(signup("dave", "Dave", 1));
        // bob replies A to yes and carol replies D to no, so alice's sent tab starts with two rows
        // in different states.
        long yes = invite(alice, bob), no = invite(alice, carol);
        as(bob, "p", "ir", "pt", "A", "si", String.valueOf(id(alice)), "ig", String.valueOf(yes));
        as(carol, "p", "ir", "pt", "D", "si", String.valueOf(id(alice)), "ig", String.valueOf(no));
        loginApp(alice);
        InvitesListActivity alices = Robolectric.buildActivity(InvitesListActivity.class).setup().get();
        RecyclerView sent = list(alices, 0);
        until(() -> sent.findViewHolderForAdapterPosition(1) != null);
        // A third invite is created after the list has loaded, so only the reload brings it in,
        // shifting invites between view holders.
        invite(alice, dave);
        sent.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnAcceptList).performClick();
        // alice answers bob with B while the accepted list is open; the RESULT_OK fed back next
        // triggers the reload.
        as(alice, "p", "ir", "pt", "B", "si", String.valueOf(id(bob)), "ig", String.valueOf(yes));
        shadowOf(alices).receiveResult(shadowOf(alices).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // Waits for three rows with position 1 laid out. The row there must show Cancelled, no
        // background and a visible more button: the look of the invite now bound to it, not
        // whatever the holder showed before the reload.
        until(() -> sent.getAdapter().getItemCount() == 3 && sent.findViewHolderForAdapterPosition(1) != null);
        View declined = sent.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Cancelled", ((TextView) declined.findViewById(R.id.inviteStatus)).getText().toString());
        assertNull(declined.getBackground());
        assertEquals(View.VISIBLE, declined.findViewById(R.id.btnMore).getVisibility());

        // carol receives invites from bob and dave and accepts row 0. alice then invites her too
        // before row 1's accept, which makes the list reload.
        invite(bob, carol);
        invite(dave, carol);
        loginApp(carol);
        InvitesListActivity carols = Robolectric.buildActivity(InvitesListActivity.class).setup().get();
        RecyclerView received = list(carols, 1);
        until(() -> received.findViewHolderForAdapterPosition(1) != null);
        row(received, R.id.btnAccept).performClick();
        until(() -> "You accepted, waiting for an answer".equals(text(received, R.id.inviteStatus)));
        invite(alice, carol);
        received.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnAccept).performClick();
        // After the reload alice's new invite is expected at row 0 with New invite and a visible
        // accept button, not the accepted status that holder showed earlier.
        until(() -> text(received, R.id.title).contains("Alice"));
        assertEquals("New invite", text(received, R.id.inviteStatus));
        assertEquals(View.VISIBLE, row(received, R.id.btnAccept).getVisibility());
    }

    @Test
    public void acceptedListAcceptsOnePerson() throws Exception {
        JSONObject alice = withAvatar(signup("alice", "Alice", 2)), bob = signup("bob", "Bob", 1),
                carol = signup("carol", "Carol", 2);
        long group = invite(alice, bob, carol);
        // Both invited users reply A, so both appear in alice's accepted list.
        for (JSONObject invited : new JSONObject[] {bob, carol}) {
            as(invited, "p", "ir", "pt", "A", "si", String.valueOf(id(alice)), "ig", String.valueOf(group));
        }
        loginApp(alice);
        AcceptedListActivity accepted = Robolectric.buildActivity(AcceptedListActivity.class,
                AcceptedListActivity.createIntent(context(), group)).setup().get();
        RecyclerView people = (RecyclerView) accepted.findViewById(R.id.rv_list);
        // Waits for two rows; bob is expected first.
        until(() -> people.findViewHolderForAdapterPosition(1) != null);
        View bobsRow = people.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Bob", ((TextView) bobsRow.findViewById(R.id.userName)).getText().toString());
        // Tapping the row opens bob's profile. That intent is taken with next, and the looper is
        // advanced before the accept button is used.
        bobsRow.performClick();
        assertEquals(id(bob), next(accepted).getLongExtra("user_id", 0));
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(500));
        // Accepting one person finishes the screen with RESULT_OK. Afterwards bob's invite holds
        // ist 5 and carol's 3, so the other invited person's entry changes as well.
        bobsRow.findViewById(R.id.btnAccept).performClick();
        until(accepted::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(accepted).getResultCode());
        assertEquals(5, invites(bob, "IE").getJSONObject(0).getInt("ist"));
        assertEquals(3, invites(carol, "IE").getJSONObject(0).getInt("ist"));
    }

    @Test
    public void answersAnIncomingInviteAndSeesTheAgreement() throws Exception {
        JSONObject alice = withAvatar(signup("alice", "Alice", 2)), carol = withAvatar(signup("carol", "Carol", 2));
        long group = invite(alice, carol);
        // The Invite is filled by hand with just the fields used here; the picture id is the ov
        // that withAvatar stored.
        Invite fromAlice = new Invite();
        fromAlice.groupId = group;
        fromAlice.otherId = id(alice);
        fromAlice.otherName = "Alice";
        fromAlice.otherPictureId = alice.getString("ov");
        fromAlice.audience = "S";

        loginApp(carol);
        // The last createIntent argument differs in the three steps: 0 here, 1 for alice's reply
        // and 2 for the final view.
        IncomingInviteActivity incoming = Robolectric.buildActivity(IncomingInviteActivity.class,
                IncomingInviteActivity.createIntent(context(), fromAlice, 0)).setup().get();
        click(incoming, R.id.ivAvatarCenter);
        assertEquals(id(alice), next(incoming).getLongExtra("user_id", 0));
        // Accepting finishes the screen, starts ChatActivity and sets carol's ist to 2.
        click(incoming, R.id.btnAccept);
        until(incoming::isFinishing);
        assertEquals(ChatActivity.class.getName(), next(incoming).getComponent().getClassName());
        assertEquals(2, invites(carol, "IE").getJSONObject(0).getInt("ist"));

        loginApp(alice);
        Invite fromCarol = new Invite();
        fromCarol.groupId = group;
        fromCarol.otherId = id(carol);
        fromCarol.otherName = "Carol";
        fromCarol.audience = "S";
        IncomingInviteActivity reply = Robolectric.buildActivity(IncomingInviteActivity.class,
                IncomingInviteActivity.createIntent(context(), fromCarol, 1)).setup().get();
        // alice's accept moves carol's invite to ist 5.
        click(reply, R.id.btnAccept);
        until(reply::isFinishing);
        assertEquals(5, invites(carol, "IE").getJSONObject(0).getInt("ist"));

        loginApp(carol);
        IncomingInviteActivity agreed = Robolectric.buildActivity(IncomingInviteActivity.class,
                IncomingInviteActivity.createIntent(context(), fromAlice, 2)).setup().get();
        ImageView photo = (ImageView) agreed.findViewById(R.id.ivAvatarCenter);
        // The avatar loads asynchronously; the expected width of 8 is that of the 8x8 PNG
        // withAvatar uploaded.
        until(() -> photo.getDrawable() instanceof BitmapDrawable);
        assertEquals(8, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
        click(agreed, R.id.btOk);
        // btOk finishes the screen synchronously, without any looper advance.
        assertTrue(agreed.isFinishing());
    }
}
