/*
 * Drives each settings screen with Robolectric the way a user would, using the helpers inherited
 * from JobTestBase to sign up, log in and run the app's work. Each test opens
 * SettingsFragmentActivity with a screen code, or SettingsMainActivity, then taps rows, fills
 * dialogs and fields, and polls with until until the asynchronous result shows. Results are
 * checked on three sides: the views, often on a freshly opened activity; the app's shared
 * preferences and local repository; and the backend's own state, read back through as and call.
 * Robolectric records started activities instead of running them, so the tests read the next
 * started intent and either open it themselves or hand a result back with receiveResult.
 */
package com.fenraria.huho.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Huho.R;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenraria.huho.JobTestBase;
import com.fenraria.huho.data.repository.DataStoreFactory;
import com.fenraria.huho.data.repository.RepositoryImpl;
import com.fenraria.huho.domain.models.ChatModel;
import com.fenraria.huho.domain.models.MessageModel;
import com.fenraria.huho.presentation.Utils;
import com.fenraria.huho.presentation.models.Chat;
import com.fenraria.huho.presentation.view.activity.auth.LoginActivity;
import com.fenraria.huho.presentation.view.activity.auth.StartupActivity;
import com.fenraria.huho.presentation.view.activity.chat.ChatActivity;
import com.fenraria.huho.presentation.view.activity.main.MainActivity;
import com.fenraria.huho.presentation.view.activity.settings.SettingsFragmentActivity;
import com.fenraria.huho.presentation.view.activity.settings.SettingsMainActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Backend;

/** The settings screens against the stand-in, each job as a user runs it. */
public class SettingsTest extends JobTestBase {
    /**
     * Serves as the new password in both password tests; PASSWORD is the account's starting
     * password, since logging in with it succeeds.
     */
    private static final String NEW_PASSWORD = "better34";

    /** Runs the app's work until the job has delivered (or 20 s passed). */
    private static void until(BooleanSupplier done) {
        // The deadline is wall-clock time, not looper time, so a job that never delivers costs up
        // to 20 s. On timeout the method just returns, and the caller's next assertion reports the
        // failure.
        long end = System.currentTimeMillis() + 20000;
        // A do-while loop runs the app's work at least once, even when done already holds.
        do {
            settle();
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
    }

    private static JSONObject alice() {
        // The signup JSON is returned because later steps read its "oh" and "oi" values and pass
        // it to as().
        JSONObject alice = signup("alice", "Alice", 2);
        loginApp(alice);
        return alice;
    }

    private static SettingsFragmentActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist before the test touches them.
        return Robolectric.buildActivity(SettingsFragmentActivity.class, intent).setup().get();
    }

    private static SettingsFragmentActivity open(int code) {
        // The code picks the screen: in these tests 0 is the profile menu, 1 notifications, 2 the
        // avatar, 3 the profile, 4 the password form, 5 support and 6 the phone form.
        return open(SettingsFragmentActivity.createIntent(context(), code));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** Taps a row of the profile, types into the dialog it opens, confirms and waits for the row. */
    private static void edit(Activity a, int row, String value, int shown, String expected) {
        a.findViewById(row).performClick();
        // Takes the latest dialog ShadowDialog recorded, so the row's click must have shown its
        // dialog synchronously.
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        EditText field = (EditText) d.getCustomView().findViewById(R.id.et_content);
        // Masking with TYPE_MASK_CLASS drops the variation flags. An email field with
        // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_EMAIL_ADDRESS therefore still passes, while a
        // number or phone field fails.
        assertEquals(InputType.TYPE_CLASS_TEXT, field.getInputType() & InputType.TYPE_MASK_CLASS);
        field.setText(value);
        d.getActionButton(DialogAction.POSITIVE).performClick();
        // No mismatch is reported here; a row that never updates surfaces only in the test's later
        // checks.
        until(() -> text(a, shown).equals(expected));
    }

    /** Taps a row that opens a list dialog, picks an item and waits for the row. */
    private static void choose(Activity a, int row, int item, int shown, String expected) {
        a.findViewById(row).performClick();
        ListView list = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView();
        // Builds the row view from the adapter and passes the index as both position and id, so
        // the dialog's listener gets the item even though the list has laid out no children.
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
        until(() -> text(a, shown).equals(expected));
    }

    @Test
    public void editedProfileFieldsShowAfterReopeningAndAboutKeepsTheSession() throws Exception {
        JSONObject alice = alice();
        // Sets values on alice's profile before the screen opens, so the first load must show
        // them; the stored 15550100 appears on screen as +15550100.
        as(alice, "p", "ofu", "fd", "E", "te", "15550100");
        SettingsFragmentActivity a = open(3);
        until(() -> text(a, R.id.tv_phone).equals("+15550100"));
        // Checked without waiting, on the assumption that the load which filled the phone row also
        // filled the birthday.
        assertEquals("1990-01-01", text(a, R.id.tv_birthday));
        // The ll_login row edits the alias; the login as alicia at the end depends on this edit.
        edit(a, R.id.ll_login, "alicia", R.id.tv_alias, "alicia");
        edit(a, R.id.ll_name, "Alicia", R.id.tv_name, "Alicia");
        edit(a, R.id.ll_about, "Hi there", R.id.tv_about, "Hi there");
        edit(a, R.id.ll_email, "alicia@mail.example", R.id.tv_email, "alicia@mail.example");
        // Index 0 of the gender list shows as Male. Index 0 of the phone list clears the number:
        // it is shown as Not specified and stored as "0" under oe.
        choose(a, R.id.ll_gender, 0, R.id.tv_gender, "Male");
        choose(a, R.id.ll_phone, 0, R.id.tv_phone, "Not specified");
        a.findViewById(R.id.ll_birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 6 is July. The row shows 1985-07-14 and the
        // backend stores 19850714.
        picker.updateDate(1985, 6, 14);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> text(a, R.id.tv_birthday).equals("1985-07-14"));

        SharedPreferences account = context().getSharedPreferences("PROFILE", 0);
        // OBJECT_TOKEN must still equal alice's "oh" value after every edit, including the alias
        // change, so none of the edits replaced it.
        assertEquals(alice.getString("oh"), account.getString("OBJECT_TOKEN", null));
        // A new activity instance, so these values come from a fresh load rather than from views
        // the first screen had already updated.
        SettingsFragmentActivity again = open(3);
        until(() -> text(again, R.id.tv_name).equals("Alicia"));
        assertEquals("alicia", text(again, R.id.tv_alias));
        assertEquals("Hi there", text(again, R.id.tv_about));
        assertEquals("1985-07-14", text(again, R.id.tv_birthday));
        assertEquals("Male", text(again, R.id.tv_gender));
        assertEquals("alicia@mail.example", text(again, R.id.tv_email));
        assertEquals("Not specified", text(again, R.id.tv_phone));
        JSONObject stored = as(alice, "p", "profile", "si", alice.getString("oi"));
        assertEquals("Alicia", stored.getString("on"));
        assertEquals("19850714", stored.getString("of"));
        assertEquals("0", stored.getString("oe"));
        // The alias edit changed the login name too: alicia with the unchanged password gets
        // status 200.
        assertEquals(200, call("p", "login", "oa", "alicia", "op", Utils.sha256(PASSWORD)).getInt("s"));
    }

    @Test
    public void genderAndBirthdayOpenTheirPickersBeforeTheProfileHasLoaded() {
        alice();
        // With the backend stopped after login, the profile can't load, so both rows are tapped
        // with no profile data.
        Backend.stop();
        SettingsFragmentActivity a = open(3);
        settle();
        a.findViewById(R.id.ll_gender).performClick();
        // -1 means no gender is preselected.
        assertEquals(-1, ((MaterialDialog) ShadowDialog.getLatestDialog()).getSelectedIndex());
        // Runs the pending main-looper tasks before the birthday row is tapped.
        ShadowLooper.shadowMainLooper().idle();
        a.findViewById(R.id.ll_birthday).performClick();
        // With no birthday known, the picker opens on 1960.
        assertEquals(1960, ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getYear());
    }

    @Test
    public void galleryPictureBecomesTheAvatarInTheDrawer() throws Exception {
        JSONObject alice = alice();
        // Granted up front so that reading the picked image isn't stopped by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A real 60x40 JPEG, so the app gets valid image bytes; the same bytes are later written
        // as the crop output.
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Lets the app open the picked content URI through its ContentResolver.
        shadowOf(context().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg.toByteArray()));
        SettingsFragmentActivity a = open(2);
        a.findViewById(R.id.iv_edit).performClick();
        // The test then plays the gallery and the crop app by feeding results back to the
        // activity.
        Intent gallery = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes the image to the file the app named in EXTRA_OUTPUT, as the crop app would.
        Files.write(new File(cropped.getPath()).toPath(), jpeg.toByteArray());
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent());
        settle();
        a.findViewById(R.id.action_ok).performClick();
        // The toast is the signal that the avatar job has delivered.
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Avatar updated", ShadowToast.getTextOfLatestToast());
        String avatar = as(alice, "p", "profile", "si", alice.getString("oi")).getString("ov");

        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent(context(), 1)).setup().get();
        ImageView header = (ImageView) main.findViewById(R.id.ivMenuUserProfilePhoto);
        // The header may first hold another drawable, so the wait is for a bitmap that is 250
        // pixels wide, unlike the 60-pixel source.
        until(() -> header.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) header.getDrawable()).getBitmap().getWidth() == 250);
        assertEquals(250, ((BitmapDrawable) header.getDrawable()).getBitmap().getWidth());
        // The app's cached OBJECT_AVATAR must match the ov value the backend now holds.
        assertEquals(avatar, context().getSharedPreferences("PROFILE", 0).getString("OBJECT_AVATAR", null));
    }

    @Test
    public void passwordChangeFromTheProfileMenuLeavesOnlyTheNewPassword() throws Exception {
        alice();
        SettingsFragmentActivity menu = open(0);
        menu.findViewById(R.id.change_password).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        // The menu only starts an intent for the password screen, so the test opens that intent
        // itself.
        SettingsFragmentActivity a = open(next);
        type(a, R.id.et_old_password, PASSWORD);
        type(a, R.id.et_new_password, NEW_PASSWORD);
        a.findViewById(R.id.btn_save).performClick();
        // Finishing the screen is the sign that the change was accepted.
        until(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The finished screen's result isn't routed back to the menu, so it is handed over by
        // hand; the menu answers with the passwordChanged snackbar.
        shadowOf(menu).receiveResult(next, Activity.RESULT_OK, null);
        settle();
        assertEquals(menu.getString(R.string.passwordChanged),
                text(menu, android.support.design.R.id.snackbar_text));
        assertEquals(200, call("p", "login", "oa", "alice", "op", Utils.sha256(NEW_PASSWORD)).getInt("s"));
        // Only the new password works now: it gets 200 and the old one 401.
        assertEquals(401, call("p", "login", "oa", "alice", "op", Utils.sha256(PASSWORD)).getInt("s"));
    }

    @Test
    public void wrongOldPasswordShowsTheError() throws Exception {
        JSONObject alice = alice();
        SettingsFragmentActivity a = open(4);
        EditText old = (EditText) a.findViewById(R.id.et_old_password);
        old.setText("wrong123");
        type(a, R.id.et_new_password, NEW_PASSWORD);
        a.findViewById(R.id.btn_save).performClick();
        // The refusal appears as the old-password field's error, using the app's 401 message, and
        // the screen stays open.
        until(() -> old.getError() != null);
        assertEquals(a.getString(R.string.exception_message_huhoservice_401), String.valueOf(old.getError()));
        assertFalse(a.isFinishing());
        // The same once the session has expired: the app logs in again, resends and shows the refusal.
        as(alice, "p", "logout");
        // Cleared so that the wait below sees a new error, not the one left from the first try.
        old.setError(null);
        a.findViewById(R.id.btn_save).performClick();
        until(() -> old.getError() != null);
        assertEquals(a.getString(R.string.exception_message_huhoservice_401), String.valueOf(old.getError()));
        assertFalse(a.isFinishing());
        // The refused change left the original password working.
        assertEquals(200, call("p", "login", "oa", "alice", "op", Utils.sha256(PASSWORD)).getInt("s"));
    }

    @Test
    public void phoneCodeFromTheSmsIsSentBack() throws Exception {
        JSONObject alice = alice();
        SettingsFragmentActivity a = open(6);
        View codeRow = a.findViewById(R.id.ll_code);
        assertEquals(View.GONE, codeRow.getVisibility());
        type(a, R.id.et_phone, "+1 555 0100");
        a.findViewById(R.id.btn_send_phone).performClick();
        until(() -> codeRow.getVisibility() == View.VISIBLE);
        String[] sms = Backend.lastSms();
        // The plus and spaces are gone, so "+1 555 0100" reached the backend as 15550100. lastSms
        // gives the number at index 0 and the text at index 1.
        assertEquals("15550100", sms[0]);

        Intent delivered = new Intent("android.provider.Telephony.SMS_RECEIVED");
        delivered.putExtra("pdus", new Object[] {pdu("NXSMS", sms[1])});
        // "pdus" carries the raw PDUs, and format 3gpp makes Android parse them as GSM, which
        // matches how pdu() encodes them.
        delivered.putExtra("format", "3gpp");
        context().sendBroadcast(delivered);
        until(a::isFinishing);
        // The code field holds the SMS text from index 6 onward, and the screen finishes with
        // RESULT_OK.
        assertEquals(sms[1].substring(6), text(a, R.id.et_code));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The confirmed number is now the profile's oe value.
        assertEquals("15550100", as(alice, "p", "profile", "si", alice.getString("oi")).getString("oe"));
    }

    /** A GSM SMS-DELIVER PDU (no SMSC) from an alphanumeric sender, text in the 7-bit alphabet. */
    private static byte[] pdu(String sender, String text) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        // The third byte is the sender's length in semi-octets of its packed form: for NXSMS, 5 ×
        // 7 = 35 bits and (35 + 3) / 4 = 9.
        o.writeBytes(new byte[] {0, 4, (byte) ((sender.length() * 7 + 3) / 4), (byte) 0xD0});
        o.writeBytes(pack(sender));
        // The last byte counts the 7-bit characters of text, not the packed bytes.
        o.writeBytes(new byte[] {0, 0, 0x52, 0x10, 0x10, 0x21, 0x43, 0x65, 0, (byte) text.length()});
        o.writeBytes(pack(text));
        return o.toByteArray();
    }

    private static byte[] pack(String s) {
        // Rounds the bit count up to whole bytes: 5 characters take 35 bits, and 42 / 8 = 5 bytes.
        byte[] b = new byte[(s.length() * 7 + 7) / 8];
        for (int i = 0; i < s.length(); i++) {
            int bit = i * 7, c = s.charAt(i) & 0x7f;
            // The compound assignment to a byte keeps only the low 8 bits of the shift, so only
            // the part that fits lands in this byte.
            b[bit / 8] |= c << (bit % 8);
            // At a bit offset of 0 or 1, all 7 bits fit in one byte; from offset 2 the top bits
            // spill into the next byte. For i = 1 the character starts at bit 7, so its bit 0
            // becomes b[0]'s top bit and c >> 1 fills the low 6 bits of b[1].
            if (bit % 8 > 1) b[bit / 8 + 1] |= c >> (8 - bit % 8);
        }
        return b;
    }

    @Test
    public void flippedNotificationSwitchesStay() {
        // No account is set up; the switches work without one.
        SettingsFragmentActivity a = open(1);
        a.findViewById(R.id.sw_notif_msg).performClick();
        a.findViewById(R.id.sw_notif_sound).performClick();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context());
        // The default is true, so false can only come from a stored value: the clicks wrote
        // straight to the default preferences, with no wait.
        assertFalse(preferences.getBoolean("notification_msg", true));
        assertFalse(preferences.getBoolean("notification_sound", true));
        SettingsFragmentActivity again = open(1);
        int[] ids = {R.id.sw_notif_msg, R.id.sw_notif_post, R.id.sw_notif_invite, R.id.sw_notif_sound, R.id.sw_notif_vibration};
        // A fresh screen shows just the two flipped switches off and the other three still on.
        boolean[] on = {false, true, true, false, true};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(on[i], ((CompoundButton) again.findViewById(ids[i])).isChecked());
        }
    }

    @Test
    public void supportOpensTheSupportChatAndTheTermsAndPrivacyPages() throws Exception {
        JSONObject alice = alice();
        for (int id = 2; id <= 6; id++) {
            // The check below expects the first chat's cms to be 1|6 with these five extra
            // accounts present.
            signup("user" + id, "User " + id, 1);
        }
        SettingsFragmentActivity a = open(5);
        a.findViewById(R.id.send_sug).performClick();
        // Starting the chat comes after asynchronous work, so the test polls for it.
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        JSONObject chats = as(alice, "p", "ml", "te", "0").getJSONArray("l").getJSONObject(0);
        assertEquals("1|6", chats.getString("cms"));
        // The chat handed to ChatActivity in the "chat" extra is the one the backend lists first
        // for alice.
        assertEquals(chats.getLong("cid"), ((Chat) chat.getSerializableExtra("chat")).chatId);

        a.findViewById(R.id.tos).performClick();
        // getNextStartedActivity removes the intent, so each link check sees only the intent from
        // its own tap.
        assertEquals("http://www.app.example/terms/", shadowOf(a).getNextStartedActivity().getDataString());
        settle();
        a.findViewById(R.id.privacy_policy).performClick();
        assertEquals("http://www.app.example/privacy/", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void menuRowsOpenTheirScreensAndLogoutClearsAllAndShowsTheLogin() throws Exception {
        JSONObject alice = alice();
        // A second repository over the app's data store, used to seed a message before logout and
        // to check afterwards that it is gone.
        RepositoryImpl repository = new RepositoryImpl(new DataStoreFactory(context()));
        MessageModel message = new MessageModel(11);
        message.setChatId(7);
        // toBlocking().first() waits until the message is stored, so it exists before the screen
        // opens.
        repository.putMessage(message, new ChatModel(7)).toBlocking().first();
        File cached = new File(context().getFilesDir(), "17");
        assertTrue(cached.createNewFile());
        SettingsMainActivity a = Robolectric.buildActivity(SettingsMainActivity.class).setup().get();
        ListView rows = (ListView) a.findViewById(R.id.rv_list);
        // Rows 0, 1 and 2 open the settings screen with codes 0, 1 and 5; each intent is consumed,
        // so the next row's intent is the one read.
        int[] codes = {0, 1, 5};
        for (int row = 0; row < codes.length; row++) {
            rows.performItemClick(null, row, row);
            assertEquals(codes[row], shadowOf(a).getNextStartedActivity().getIntExtra("code", -1));
        }

        // Row 4 is logout, confirmed through its dialog's positive button.
        rows.performItemClick(null, 4, 4);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        until(() -> !context().getSharedPreferences("PROFILE", 0).contains("OBJECT_ID"));
        // The startup screen is started after a delay on the main looper, and 2 s of looper time
        // lets that delay pass.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(2000));
        Intent startup = shadowOf(a).getNextStartedActivity();
        assertEquals(StartupActivity.class.getName(), startup.getComponent().getClassName());
        // CLEAR_TASK ensures no earlier screen stays behind the startup screen.
        assertTrue((startup.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(cached.exists());
        assertTrue(repository.getMessages(7, 0).toBlocking().first().isEmpty());
        // The backend answers alice's old session with status 300.
        assertEquals(300, as(alice, "p", "profile", "si", alice.getString("oi")).getInt("s"));

        StartupActivity start = Robolectric.buildActivity(StartupActivity.class, startup).setup().get();
        // Startup hands over to the login screen after its own delay, which fits within 1200 ms.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(1200));
        assertEquals(LoginActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutEndsOnStartupAlsoWhenTheScreenIsLeftDuringItsDelay() {
        alice();
        ActivityController<SettingsMainActivity> settings = Robolectric.buildActivity(SettingsMainActivity.class).setup();
        ((ListView) settings.get().findViewById(R.id.rv_list)).performItemClick(null, 4, 4);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        until(() -> !context().getSharedPreferences("PROFILE", 0).contains("OBJECT_ID"));
        // The settings screen is destroyed while the delayed start is still pending, yet the start
        // must still happen.
        settings.pause().stop().destroy();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(2000));
        assertEquals(StartupActivity.class.getName(), shadowOf(settings.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
