/*
 * Feeds message and invite pushes to NotificationService under Robolectric and checks what the app
 * does with them: storing messages, refreshing open screens and posting notifications. Each test
 * first creates server state with as(), then builds the receive intent by hand in push(), with
 * extras that mirror that state. Results are read back three ways: through the app's Repository,
 * by a recursive search of view trees, and from the shadow NotificationManager. Message
 * notifications there use the chat id as their id, and invite notifications use the tag "invite"
 * with the group id.
 */
package com.fenraria.huho.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.Huho.R;
import com.fenraria.huho.JobTestBase;
import com.fenraria.huho.domain.models.MessageModel;
import com.fenraria.huho.domain.repository.Repository;
import com.fenraria.huho.presentation.App;
import com.fenraria.huho.presentation.models.Chat;
import com.fenraria.huho.presentation.models.Invite;
import com.fenraria.huho.presentation.notifications.NotificationService;
import com.fenraria.huho.presentation.view.activity.chat.ChatActivity;
import com.fenraria.huho.presentation.view.activity.invites.IncomingInviteActivity;
import com.fenraria.huho.presentation.view.activity.main.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

public class PushTest extends JobTestBase {
    private JSONObject alice, bob;
    /**
     * The chat bob opens with alice before each test. Its notifications use this id cast to int.
     */
    private long chatId;

    /** Alice is logged in; bob has a chat with her on the stand-in. */
    @Before
    public void aliceAndBobChat() {
        alice = signup("alice", "Alice", 2);
        bob = signup("bob", "Bob", 1);
        // Creates the chat as bob, naming alice in "cms", and keeps the reply's "cid".
        chatId = as(bob, "p", "mca", "cms", alice.optString("oi")).optLong("cid");
        loginApp(alice);
    }

    /** Bob writes in the chat on the stand-in and GCM hands the push to the app's service. */
    private void messagePush(long chat, String text) {
        // Sends the message to the server first so the push can carry its "cti". If the reply has
        // no "cti", "1" is used instead. "cms" joins both members' ids with "|".
        JSONObject sent = as(bob, "p", "ms", "cid", String.valueOf(chat), "cte", text);
        push("type", "message", "cid", String.valueOf(chat), "cti", sent.optString("cti", "1"), "cte", text,
                "t", String.valueOf(System.currentTimeMillis() / 1000), "oi", bob.optString("oi"), "on", "Bob",
                "cms", alice.optString("oi") + "|" + bob.optString("oi"));
    }

    private static void push(String... keyValues) {
        // Builds the intent a push receive carries, adding each key-value pair as a string extra.
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "sender");
        for (int i = 0; i < keyValues.length; i += 2) intent.putExtra(keyValues[i], keyValues[i + 1]);
        // Creates a new service for every push and hands it the intent through onStartCommand with
        // start id 1.
        Robolectric.buildService(NotificationService.class, intent).create().startCommand(0, 1);
        settle();
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) context().getSystemService(android.content.Context.NOTIFICATION_SERVICE));
    }

    /** Whether the app's database holds the message, once its background write is done. */
    private static boolean stored(long chat, String text) {
        Repository repository = ((App) context()).appComponent.getRepository();
        // Reads up to 20 times with settle() between reads. Returns false if the text never shows
        // up.
        for (int i = 0; i < 20; i++, settle()) {
            // Blocks until the first message list for the chat is emitted.
            for (MessageModel message : repository.getMessages(chat, 0).toBlocking().first()) {
                if (text.equals(message.getText())) return true;
            }
        }
        return false;
    }

    /** Whether the view or one inside it shows the text (lists laid out first). */
    private static boolean shows(android.view.View view, String text) {
        if (view instanceof RecyclerView) {
            // Measures with unspecified specs and lays out at 480x2000, so the list creates its
            // rows before the search runs.
            view.measure(0, 0);
            view.layout(0, 0, 480, 2000);
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static Activity openChatList() {
        Activity activity = Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent(context(), 1)).setup().get();
        settle();
        return activity;
    }

    @Test
    public void messagePushIsStoredListedAndNotifiedOpeningTheChat() {
        Activity chats = openChatList();
        messagePush(chatId, "Hi Alice");

        assertTrue(stored(chatId, "Hi Alice"));
        settle();
        assertTrue(shows(chats.getWindow().getDecorView(), "Hi Alice"));
        // A message notification's id is the chat id.
        Notification notification = notifications().getNotification((int) chatId);
        assertEquals("Bob", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Hi Alice", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification's PendingIntent opens ChatActivity with a Chat extra for this chat.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(chatId, ((Chat) open.getSerializableExtra("chat")).chatId);
    }

    @Test
    public void openChatGetsNoNotificationUntilTheAppIsLeft() throws InterruptedException {
        Activity chats = openChatList();
        RecyclerView list = (RecyclerView) chats.findViewById(R.id.rv_list);
        assertTrue(shows(list, "Bob"));
        // Opens bob's chat from the list and builds the activity that the tap starts.
        list.getChildAt(0).performClick();
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(chats).getNextStartedActivity()).setup();
        settle();

        messagePush(chatId, "Are you there?");
        assertTrue(stored(chatId, "Are you there?"));
        // While that chat is open, the message is stored and shown but not notified.
        assertNull(notifications().getNotification((int) chatId));
        settle();
        assertTrue(shows(chat.get().getWindow().getDecorView(), "Are you there?"));

        // A message for a different chat id is still notified.
        messagePush(chatId + 100, "Other chat");
        assertNotNull(notifications().getNotification((int) chatId + 100));

        // After pausing, the test waits 2.5 s before it expects the chat's notification to come
        // back.
        chat.pause();
        Thread.sleep(2500);
        messagePush(chatId, "Still there?");
        assertNotNull(notifications().getNotification((int) chatId));
    }

    @Test
    public void withMessageNotificationsOffAPushIsOnlyStored() {
        // commit() writes the preference at once, so the service reads notification_msg as false.
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putBoolean("notification_msg", false).commit();
        messagePush(chatId, "Hi Alice");
        assertTrue(stored(chatId, "Hi Alice"));
        assertEquals(0, notifications().size());
    }

    @Test
    public void invitePushNotifiesAndOpensTheIncomingInvite() {
        // bob sends alice an invite, and alice's "IE" list then supplies its "ig" group id for the
        // push.
        as(bob, "p", "i", "iac", "C", "ico", "S", "idt", "2000000000", "ili", alice.optString("oi"));
        long groupId = as(alice, "p", "pl", "pt", "IE", "si", alice.optString("oi"), "te", "0")
                .optJSONArray("l").optJSONObject(0).optLong("ig");
        push("type", "invite", "ig", String.valueOf(groupId), "oi", bob.optString("oi"), "on", "Bob", "ico", "S", "invite_type", "0");

        // Invite notifications carry the tag "invite" and use the group id as their id.
        Notification notification = notifications().getNotification("invite", (int) groupId);
        assertEquals("Bob", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(IncomingInviteActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(bob.optLong("oi"), ((Invite) open.getSerializableExtra("invite")).otherId);
        IncomingInviteActivity invite = Robolectric.buildActivity(IncomingInviteActivity.class, open).setup().get();
        // The incoming invite screen shows IncomingInviteFragment in R.id.content.
        assertEquals("IncomingInviteFragment", invite.getSupportFragmentManager().findFragmentById(R.id.content).getClass().getSimpleName());
    }
}
