/*
 * Drives the chat features through the app's real screens. Each test creates users and chats
 * directly on the Backend with as, chat, photo and history, and logs one user into the app with
 * chats. It then taps through MainActivity, ChatActivity and the pickers, and checks both what the
 * screens show and what the Backend stored. Because the work runs on use-case threads, each tap is
 * followed by a looper turn, list loads by settle, and asynchronous results by await, which polls
 * a condition.
 */
package com.fenraria.huho.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Huho.R;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenraria.huho.JobTestBase;
import com.fenraria.huho.data.repository.DataStoreFactory;
import com.fenraria.huho.data.repository.RepositoryImpl;
import com.fenraria.huho.domain.interactor.ImageDownloadInteractor;
import com.fenraria.huho.domain.models.ChatModel;
import com.fenraria.huho.domain.models.MessageModel;
import com.fenraria.huho.domain.repository.Repository;
import com.fenraria.huho.presentation.App;
import com.fenraria.huho.presentation.view.activity.chat.ChatActivity;
import com.fenraria.huho.presentation.view.activity.chat.ChatInfoActivity;
import com.fenraria.huho.presentation.view.activity.chat.DetailActivity;
import com.fenraria.huho.presentation.view.activity.main.MainActivity;
import com.fenraria.huho.presentation.view.activity.profile.ProfileActivity;
import com.fenraria.huho.presentation.view.activity.search.SelectionActivity;
import com.fenraria.huho.presentation.view.adapters.ChatAdapter;
import com.fenraria.huho.presentation.view.adapters.ChatListAdapter;
import com.fenraria.huho.presentation.view.custom.view.DelayAutoCompleteTextView;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import github.ankushsachdeva.emojicon.EmojiconsPopup;
import standin.backend.Backend;

/** The chat jobs through the launched screens against the backend stand-in. */
public class ChatJobsTest extends JobTestBase {

    @Test
    public void chatListShowsNewestFirstWithPhotosAndOpensAChat() throws Exception {
        JSONObject alice = signup("alice", "Alice", 2), bob = signup("bob", "Bob", 1), carol = signup("carol", "Carol", 2);
        // The other user creates both chats, each with Alice as a member.
        long withBob = chat(bob, alice), withCarol = chat(carol, alice);
        // "ms" with cid and cte sends a text into the chat as Carol.
        as(carol, "p", "ms", "cid", "" + withCarol, "cte", "see you");
        // Sleeping for over a second puts Bob's photo in a later second than Carol's text, so
        // Bob's chat is the newest.
        Thread.sleep(1100);
        // Three bytes are enough here, because only the list's "Photo" preview is checked and
        // never the image.
        photo(bob, withBob, new byte[] {1, 2, 3});
        MainActivity main = chats(alice);
        RecyclerView list = list(main, R.id.rv_list);
        // Rows come newest first, so Bob's chat sits above Carol's.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Bob", text(row(list, 0), R.id.userName));
        assertEquals("Photo", text(row(list, 0), R.id.text));
        assertEquals("Carol", text(row(list, 1), R.id.userName));
        assertEquals("see you", text(row(list, 1), R.id.text));
        tap(row(list, 0));
        // The row tap started ChatActivity; open builds it, and its title names the other member.
        assertEquals("Bob", ((TextView) open(main).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void newChatPicksPeopleFromTheFabAndOpensTheChat() {
        JSONObject alice = signup("alice", "Alice", 2), bob = signup("bob", "Bob", 1);
        MainActivity main = chats(alice);
        // The floating button starts SelectionActivity for a result.
        tap(main.findViewById(R.id.fab_add));
        Intent pick = shadowOf(main).getNextStartedActivity();
        SelectionActivity selection = Robolectric.buildActivity(SelectionActivity.class, pick).setup().get();
        assertEquals(main.getString(R.string.newChat), selection.getTitle().toString());
        DelayAutoCompleteTextView box = (DelayAutoCompleteTextView) selection.findViewById(R.id.searchbox);
        box.setText("bob");
        // One second of looper time passes the search box's delay before it queries.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        settle();
        // Calls the listener directly for suggestion 0, as a tap on the first suggestion would,
        // which adds that person to the picked list.
        box.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // Delete tapped twice quickly: the second tap finds the row still going away.
        RecyclerView picked = list(selection, R.id.rv_list);
        View delete = row(picked, 0).findViewById(R.id.iv_delete);
        delete.performClick();
        delete.performClick();
        // The second tap leaves the list empty rather than failing.
        assertEquals(0, picked.getAdapter().getItemCount());
        // Bob is picked again so the result carries one person.
        box.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // The OK menu item is a custom action view, so the tap goes to that view rather than
        // through the menu.
        tap(((Toolbar) selection.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_ok).getActionView());
        assertTrue(selection.isFinishing());
        // The picker's result intent is handed back with RESULT_OK. Main then creates the chat and
        // starts it.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(selection).getResultIntent());
        settle();
        ChatActivity chat = open(main);
        assertEquals("Bob", ((TextView) chat.findViewById(R.id.title)).getText().toString());
        // Bob's list ("ml" with te 0) holds the new chat.
        JSONArray mine = as(bob, "p", "ml", "te", "0").optJSONArray("l");
        assertEquals(1, mine.length());
        // The cms field lists Alice's oi, then Bob's, joined by a bar.
        assertEquals(alice.optString("oi") + "|" + bob.optString("oi"), mine.optJSONObject(0).optString("cms"));
    }

    @Test
    public void pickerShowsAFailedSearch() {
        loginApp(signup("alice", "Alice", 2));
        // Offline, the search fails, and its error is shown as a toast with this literal text.
        shadowOf(context().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Here the picker is opened directly with a title, not through the floating button.
        SelectionActivity selection = Robolectric.buildActivity(SelectionActivity.class, SelectionActivity.createIntent("New chat", context())).setup().get();
        ((DelayAutoCompleteTextView) selection.findViewById(R.id.searchbox)).setText("bob");
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        settle();
        assertEquals("No connection. Check your network and try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backingOutOfThePickerSlidesItAwayWithNoResult() {
        MainActivity main = chats(signup("alice", "Alice", 2));
        tap(main.findViewById(R.id.fab_add));
        SelectionActivity selection = Robolectric.buildActivity(SelectionActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Back starts a slide-out animation instead of finishing at once.
        selection.onBackPressed();
        assertFalse(selection.isFinishing());
        // After 300 ms of looper time the animation ends, and the picker finishes with no result
        // data.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(300));
        assertTrue(selection.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(selection).getResultCode());
    }

    @Test
    public void sendsTextWithEmojiAndShowsTheOtherPersonThenGoesBack() throws Exception {
        JSONObject alice = signup("alice", "Alice", 2), bob = signup("bob", "Bob", 1);
        // Bob creates the chat and writes first, so Alice sees an existing message.
        long id = chat(bob, alice);
        as(bob, "p", "ms", "cid", "" + id, "cte", "hello");
        MainActivity main = chats(alice);
        tap(row(list(main, R.id.rv_list), 0));
        ChatActivity chat = open(main);
        assertEquals("Bob", ((TextView) chat.findViewById(R.id.title)).getText().toString());
        // The subtitle shows the is_online string for Bob.
        assertEquals(chat.getString(R.string.is_online), ((TextView) chat.findViewById(R.id.subtitle)).getText().toString());
        // The name sits in its own TextView, so the Toolbar's own title stays empty.
        assertTrue(TextUtils.isEmpty(((Toolbar) chat.findViewById(R.id.toolbar)).getTitle()));
        // "+" and "%" reach the service as typed.
        String typed = "2 adults + 1 child, 40% off";
        EditText field = (EditText) chat.findViewById(R.id.etMesg);
        field.setText(typed);
        // With the caret at the end, the emoji is added after the typed text.
        field.setSelection(typed.length());
        tap(chat.findViewById(R.id.emojiButton));
        ViewGroup popup = (ViewGroup) popup(chat).getContentView();
        // In the popup, child 1 is the emoji grid and child 0 is the button that deletes.
        GridView grid = (GridView) popup.getChildAt(1);
        // Grid item 0 inserts its emoji at the caret.
        grid.performItemClick(null, 0, 0);
        assertEquals(typed + "\uD83D\uDE00", field.getText().toString());
        // One tap removes the whole emoji, both of its UTF-16 chars.
        tap(popup.getChildAt(0));
        assertEquals(typed, field.getText().toString());
        tap(chat.findViewById(R.id.btnSend));
        // The field empties on send.
        assertEquals("", field.getText().toString());
        // The Backend now holds Bob's hello and Alice's message.
        await(() -> history(bob, id).length() == 2);
        // The chat screen lists newest first, while the history reads oldest first.
        assertEquals(List.of(typed, "hello"), texts(list(chat, R.id.rvChat)));
        JSONArray history = history(bob, id);
        // Index 1 in the history is Alice's message, stored with its "+" and "%" intact.
        assertEquals(typed, history.optJSONObject(1).optString("cte"));
        assertEquals(alice.optLong("oi"), history.optJSONObject(1).optLong("oi"));
        chat.onBackPressed();
        assertTrue(chat.isFinishing());
        ChatListAdapter chats = (ChatListAdapter) list(main, R.id.rv_list).getAdapter();
        // Back on the main screen, the first chat's lastMessage changes once the list reloads.
        await(() -> typed.equals(chats.chats.get(0).lastMessage));
        assertEquals(typed, text(row(list(main, R.id.rv_list), 0), R.id.text));
    }

    @Test
    public void sendsAGalleryPhotoAndShowsReceivedOnes() throws Exception {
        JSONObject alice = signup("alice", "Alice", 2), bob = signup("bob", "Bob", 1);
        long id = chat(bob, alice);
        // A real 4x4 PNG, so the received image decodes.
        photo(bob, id, png(4, 4));
        MainActivity main = chats(alice);
        tap(row(list(main, R.id.rv_list), 0));
        ChatActivity chat = open(main);
        RecyclerView messages = list(chat, R.id.rvChat);
        ImageView received = (ImageView) row(messages, 0).findViewById(R.id.iv_screenImage);
        await(() -> received.getDrawable() != null);
        assertNotNull(received.getDrawable());
        // Showing the received photo leaves no file in the app's files folder open.
        assertEquals(0, openFilesIn(chat.getFilesDir()));
        tap(received);
        // Tapping the photo opens DetailActivity.
        assertEquals(DetailActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());

        pickFromGallery(chat, png(5, 3));
        // Waits until both the Backend and the screen have the second message.
        await(() -> history(bob, id).length() == 2 && messages.getAdapter().getItemCount() == 2);
        JSONObject sent = history(bob, id).optJSONObject(1);
        // A photo message is stored with "{img}" as its text.
        assertEquals("{img}", sent.optString("cte"));
        assertEquals(alice.optLong("oi"), sent.optLong("oi"));
        byte[] uploaded = download(bob, id, sent.optLong("cti"));
        Bitmap bitmap = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        // The upload keeps the picked picture's 5x3 size.
        assertEquals(List.of(5, 3), List.of(bitmap.getWidth(), bitmap.getHeight()));
        // The row is looked up again, because the list may have rebound after the new message.
        ImageView shown = (ImageView) row(list(chat, R.id.rvChat), 0).findViewById(R.id.iv_screenImage);
        await(() -> shown.getDrawable() != null);
        assertNotNull(shown.getDrawable());

        // A picked file that is no picture (it decodes to nothing, as on a device) is marked failed,
        // not left sending.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // setAllowInvalidImageData(false) above makes Robolectric decode these bytes to null
        // instead of a bitmap.
        pickFromGallery(chat, "no picture".getBytes());
        ChatAdapter adapter = (ChatAdapter) messages.getAdapter();
        // The failed message is at position 0, newest first, and the wait is for status 1 on it.
        await(() -> adapter.getItemCount() == 3 && adapter.getMessage(0).status == 1);
        assertEquals(1, adapter.getMessage(0).status);
        // Nothing reached the Backend from the failed pick.
        assertEquals(2, history(bob, id).length());
    }

    /** A photo whose download failed offline loads once back online. */
    @Test
    public void aPhotoOpenedOfflineLoadsOnceOnline() throws Exception {
        JSONObject alice = signup("alice", "Alice", 2), bob = signup("bob", "Bob", 1);
        long id = chat(bob, alice);
        photo(bob, id, png(4, 4));
        // The first history entry's cti is the photo message's id, which the download needs.
        long photoId = history(bob, id).optJSONObject(0).optLong("cti");
        loginApp(alice);
        ImageDownloadInteractor images = ((App) context()).appComponent.getImageDownloadInteractor();
        ConnectivityManager connectivity = context().getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager network = shadowOf(connectivity);
        // The current network info is kept so it can be restored after going offline.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        try {
            images.setImage(id, photoId).openStream();
        } catch (RuntimeException e) {
            // Picasso takes this as a failed load, like no stream.
        }
        network.setActiveNetworkInfo(online);
        // The second call for the same photo fetches again, so the failed load was not remembered;
        // a width of 4 shows the real PNG came back.
        assertEquals(4, BitmapFactory.decodeStream(images.setImage(id, photoId).openStream()).getWidth());
    }

    /** With no chats the list loads empty; a request's stream ends after its result. */
    @Test
    public void noChatsLoadEmptyAndRequestsEnd() {
        JSONObject alice = signup("alice", "Alice", 2), bob = signup("bob", "Bob", 1);
        loginApp(alice);
        Repository repository = ((App) context()).appComponent.getRepository();
        // With no chats the refresh emits true and completes; single() would throw on an empty or
        // longer stream.
        assertTrue(repository.refreshChats().toBlocking().single());
        // The timeout fails the test instead of letting it hang if the stream never completes.
        long created = repository.addConversation(bob.optString("oi")).timeout(10, TimeUnit.SECONDS).toBlocking().single();
        // Asking the Backend for the same pair returns the cid the app created.
        assertEquals(as(alice, "p", "mca", "cms", bob.optString("oi")).optLong("cid"), created);
    }

    @Test
    public void aPhotoPickedAfterTurningTheChatIsSent() throws Exception {
        JSONObject alice = signup("alice", "Alice", 2), bob = signup("bob", "Bob", 1);
        long id = chat(bob, alice);
        MainActivity main = chats(alice);
        tap(row(list(main, R.id.rv_list), 0));
        // The controller is kept so the activity can be recreated.
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        settle();
        File file = new File(context().getCacheDir(), "picked.png");
        Files.write(file.toPath(), png(5, 3));
        // The picked photo reaches only the recreated activity, with request code 2 and a file
        // Uri.
        controller.recreate().get().onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // One history entry means the photo was sent once.
        await(() -> history(bob, id).length() == 1);
        JSONArray history = history(bob, id);
        assertEquals(1, history.length());
        assertEquals("{img}", history.optJSONObject(0).optString("cte"));
    }

    @Test
    public void messagesOnTheSameDayOfTwoMonthsGetADateHeaderEach() {
        JSONObject alice = signup("alice", "Alice", 2), bob = signup("bob", "Bob", 1);
        long id = chat(bob, alice);
        MainActivity main = chats(alice);
        // Kept in the app's database from earlier visits: Bob wrote on the 5th of March and of April.
        RepositoryImpl repository = new RepositoryImpl(new DataStoreFactory(context()));
        for (int month = 3; month <= 4; month++) {
            MessageModel message = new MessageModel(month);
            message.setChatId(id);
            message.setSenderId(bob.optLong("oi"));
            message.setText("on the 5th");
            // Noon local time on the 5th, in epoch seconds. The two dates share the day of the
            // month but not the month.
            message.setSentAt(LocalDate.of(2024, month, 5).atTime(12, 0).atZone(ZoneId.systemDefault()).toEpochSecond());
            // Stored straight into the app's database through a new repository, without the
            // Backend.
            repository.putMessage(message, new ChatModel(id)).toBlocking().first();
        }
        tap(row(list(main, R.id.rv_list), 0));
        RecyclerView messages = list(open(main), R.id.rvChat);
        // The list holds only the two stored messages, since the Backend has none.
        assertEquals(2, messages.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            // Both rows get a header, so headers follow the full date and not only the day of the
            // month.
            assertTrue(messages.getLayoutManager().getTopDecorationHeight(row(messages, i)) > 0);
        }
    }

    @Test
    public void deletesOwnMessageFromItsDialog() {
        JSONObject alice = signup("alice", "Alice", 2), bob = signup("bob", "Bob", 1);
        long id = chat(bob, alice);
        // Bob writes before Alice, so Alice's "hi" is the newest and comes first.
        as(bob, "p", "ms", "cid", "" + id, "cte", "hello");
        as(alice, "p", "ms", "cid", "" + id, "cte", "hi");
        MainActivity main = chats(alice);
        tap(row(list(main, R.id.rv_list), 0));
        ChatActivity chat = open(main);
        RecyclerView messages = list(chat, R.id.rvChat);
        assertEquals(List.of("hi", "hello"), texts(messages));
        // Long-pressing Alice's own message opens a MaterialDialog.
        assertTrue(row(messages, 0).performLongClick());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the delete.
        tap(dialog.getActionButton(DialogAction.POSITIVE));
        await(() -> messages.getAdapter().getItemCount() == 1);
        // Only Bob's message remains.
        assertEquals(List.of("hello"), texts(list(chat, R.id.rvChat)));
    }

    @Test
    public void infoListsTheMembersAndOpensTheirProfiles() {
        JSONObject alice = signup("alice", "Alice", 2), bob = signup("bob", "Bob", 1);
        chat(bob, alice);
        MainActivity main = chats(alice);
        tap(row(list(main, R.id.rv_list), 0));
        ChatActivity chat = open(main);
        // Tapping the toolbar starts ChatInfoActivity.
        tap(chat.findViewById(R.id.toolbar));
        ChatInfoActivity info = Robolectric.buildActivity(ChatInfoActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        assertEquals("Bob", ((TextView) info.findViewById(R.id.tv_chatName)).getText().toString());
        ListView members = (ListView) info.findViewById(R.id.lv_participants);
        // 100 ms of looper time lets the members list lay out its rows.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(100));
        assertEquals(2, members.getChildCount());
        assertEquals("Alice", text(members.getChildAt(0), R.id.userName));
        assertEquals("Bob", text(members.getChildAt(1), R.id.userName));
        // Tapping Bob's row opens his profile, with his oi as user_id.
        tap(members.getChildAt(1));
        Intent profile = shadowOf(info).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(bob.optLong("oi"), profile.getLongExtra("user_id", 0));
    }

    @Test
    public void sendOnAnEmptyFieldOnlyShakesTheButton() throws Exception {
        JSONObject alice = signup("alice", "Alice", 2), bob = signup("bob", "Bob", 1);
        long id = chat(bob, alice);
        MainActivity main = chats(alice);
        tap(row(list(main, R.id.rv_list), 0));
        ChatActivity chat = open(main);
        View send = chat.findViewById(R.id.btnSend);
        send.performClick();
        // An empty field starts an animation on the send button.
        assertNotNull(send.getAnimation());
        // This gives any send time to show up, so the two zero counts below mean nothing was sent.
        settleLong();
        assertEquals(0, list(chat, R.id.rvChat).getAdapter().getItemCount());
        assertEquals(0, history(bob, id).length());
    }

    @Test
    public void theDatabaseKeepsChatsAndMessagesForScreensOpenedAfterTheServerForgotThem() throws Exception {
        JSONObject alice = signup("alice", "Alice", 2), bob = signup("bob", "Bob", 1);
        long id = chat(bob, alice);
        as(bob, "p", "ms", "cid", "" + id, "cte", "hello");
        MainActivity main = chats(alice);
        tap(row(list(main, R.id.rv_list), 0));
        ChatActivity chat = open(main);
        ((EditText) chat.findViewById(R.id.etMesg)).setText("hi");
        tap(chat.findViewById(R.id.btnSend));
        await(() -> history(bob, id).length() == 2);
        // Gives the app time to store the sent message in its database.
        settleLong();
        chat.finish();
        main.finish();
        // Wipes the Backend, so what the new screens show comes from the app's database.
        Backend.reset();
        MainActivity again = chats(alice);
        assertEquals("Bob", text(row(list(again, R.id.rv_list), 0), R.id.userName));
        tap(row(list(again, R.id.rv_list), 0));
        // Both messages come back, newest first, without the Backend.
        assertEquals(List.of("hi", "hello"), texts(list(open(again), R.id.rvChat)));
    }

    /**
     * Logs the account into the app, opens the main screen and settles so the chat list has
     * loaded.
     */
    private static MainActivity chats(JSONObject account) {
        loginApp(account);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent(context(), 1)).setup().get();
        settle();
        return main;
    }

    /** Starts the chat screen the given activity started, as the platform would, and lets it load. */
    private static ChatActivity open(Activity from) {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Looper time both before and after settle: delayed posts run first, then network results,
        // then the posts those results made.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        settle();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        return chat;
    }

    /**
     * The real 1.2 s sleep lets background work that has not yet been queued get started, so the
     * second settle catches it.
     */
    private static void settleLong() throws InterruptedException {
        settle();
        Thread.sleep(1200);
        settle();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
    }

    private static RecyclerView list(Activity activity, int id) {
        // 100 ms of looper time lets pending layout and adapter updates run before the list is
        // read.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(100));
        return (RecyclerView) activity.findViewById(id);
    }

    /** A tap; the looper then runs, as between a user's taps (ButterKnife's clicks wait for it). */
    private static void tap(View view) {
        view.performClick();
        ShadowLooper.shadowMainLooper().idle();
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and this
        // line then throws NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads each row's R.id.text in adapter order.
     */
    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(row(list, i), R.id.text));
        }
        return texts;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static EmojiconsPopup popup(ChatActivity chat) throws Exception {
        Object fragment = chat.getSupportFragmentManager().findFragmentById(R.id.content);
        // The popup is read from the fragment's private emojiconsPopup field by reflection.
        java.lang.reflect.Field field = fragment.getClass().getDeclaredField("emojiconsPopup");
        field.setAccessible(true);
        return (EmojiconsPopup) field.get(fragment);
    }

    private static long chat(JSONObject who, JSONObject with) {
        // The reply's cid is the new chat's id; optLong gives 0 if it is missing.
        return as(who, "p", "mca", "cms", with.optString("oi")).optLong("cid");
    }

    private static JSONArray history(JSONObject who, long chatId) {
        // A history from cti 0 returns every message, oldest first as the tests read it.
        return as(who, "p", "mh", "cid", "" + chatId, "cti", "0").optJSONArray("messages");
    }

    /** Lets the app work until the condition holds (or about 15 s have passed). */
    private static void await(java.util.function.BooleanSupplier condition) {
        // Runs at most 30 rounds of settle plus 100 ms of looper time. It returns without failing,
        // so the assertions after it report a timeout.
        for (int i = 0; i < 30 && !condition.getAsBoolean(); i++) {
            settle();
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(100));
        }
    }

    /** Picks a file from the gallery through the chat's attach menu, as a user does. */
    private static void pickFromGallery(ChatActivity chat, byte[] content) throws Exception {
        // Granted first, so the gallery button starts the picker instead of asking for permission.
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Toolbar toolbar = (Toolbar) chat.findViewById(R.id.toolbar);
        // The attach action opens the menu that holds the gallery button.
        toolbar.getMenu().performIdentifierAction(R.id.action_attach, 0);
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        tap(chat.findViewById(R.id.btn_menu_gallery));
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        Intent pick = shadowOf(chat).getNextStartedActivity();
        // The picker has to be a GET_CONTENT intent.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The space in the name reaches the app encoded in the file Uri.
        File file = new File(chat.getCacheDir(), "picked photo.png");
        Files.write(file.toPath(), content);
        // The result is delivered through the shadow, as the platform would deliver it after a
        // pick.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** How many files in the folder this process still holds open. */
    private static int openFilesIn(File folder) throws Exception {
        int open = 0;
        // Each entry under /proc/self/fd links to an open file, so this works only on Linux.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            // The added separator keeps a sibling folder that shares the name prefix from being
            // counted.
            if (fd.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) open++;
        }
        return open;
    }

    private static byte[] png(int width, int height) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // A blank ARGB_8888 bitmap of the given size, compressed to PNG.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static byte[] download(JSONObject who, long chatId, long messageId) throws Exception {
        // phcd replies with the photo's raw bytes instead of JSON, so call cannot be used.
        RequestBody body = new com.squareup.okhttp.FormEncodingBuilder().add("p", "phcd").add("oh", who.optString("oh"))
                .add("cid", "" + chatId).add("cti", "" + messageId).build();
        return new OkHttpClient().newCall(new Request.Builder().url("https://api.service.example/").post(body).build()).execute().body().bytes();
    }

    private static void photo(JSONObject who, long chatId, byte[] picture) throws Exception {
        // A multipart upload, which call's form encoding cannot send; the reply is not read.
        RequestBody body = new MultipartBuilder().type(MultipartBuilder.FORM).addFormDataPart("p", "phcu")
                .addFormDataPart("oh", who.optString("oh")).addFormDataPart("cid", "" + chatId)
                .addFormDataPart("file", "jpg", RequestBody.create(MediaType.parse("image/jpeg"), picture)).build();
        new OkHttpClient().newCall(new Request.Builder().url("https://api.service.example/").post(body).build()).execute();
    }
}
