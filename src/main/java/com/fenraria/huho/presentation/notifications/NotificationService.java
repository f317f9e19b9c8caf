/*
 * Receives push messages, stores chat messages and shows notifications. onMessageReceived picks a
 * handler by type; each handler parses its fields, mostly through readLong, builds an Intent for
 * the screen to open and passes it to show, which posts the notification with the sound and
 * vibration switches applied. A chat message is written to the database before its setting is
 * checked, so it is stored even when its notification is off.
 */
package com.fenraria.huho.presentation.notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;

import com.Huho.R;
import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.domain.interactor.PutMessageInDb;
import com.fenraria.huho.domain.models.ChatModel;
import com.fenraria.huho.domain.models.MessageModel;
import com.fenraria.huho.presentation.App;
import com.fenraria.huho.presentation.Constants;
import com.fenraria.huho.presentation.mapper.ChatDataMapper;
import com.fenraria.huho.presentation.models.Chat;
import com.fenraria.huho.presentation.models.Invite;
import com.fenraria.huho.presentation.view.activity.chat.ChatActivity;
import com.fenraria.huho.presentation.view.activity.invites.IncomingInviteActivity;
import com.fenraria.huho.presentation.view.activity.main.MainActivity;
import com.google.android.gms.gcm.GcmListenerService;

import java.util.Collections;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

/**
 * Turns pushes into notifications. "type" is "message", "invite" or "post"; the other values are
 * strings under the backend's reply keys (cid, cti, cte, t, oi, on, ov, cn, cv, cms; ig, ico,
 * invite_type; pt, pi). The switches of the notification settings are honoured.
 */
public class NotificationService extends GcmListenerService {

    /**
     * Set in onCreate from the application component; onChatMessage uses it, so injection must
     * happen before the first push is handled.
     */
    @Inject
    PutMessageInDb putMessageInDb;

    @Override
    public void onCreate() {
        super.onCreate();
        ((App) getApplication()).appComponent.injectNotificationService(this);
    }

    @Override
    public void onMessageReceived(String from, Bundle data) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing type reads as "" and, like any unknown type, matches no case, so the push is
        // ignored.
        switch (data.getString("type", "")) {
            case "message":
                onChatMessage(data, preferences);
                break;
            case "invite":
                // Each setting defaults to true, so a user who never opened the settings gets
                // every kind of notification.
                if (preferences.getBoolean("notification_invite", true)) {
                    onInvite(data, preferences);
                }
                break;
            case "post":
                if (preferences.getBoolean("notification_post", true)) {
                    onPost(data, preferences);
                }
                break;
        }
    }

    private void onChatMessage(Bundle data, SharedPreferences preferences) {
        long chatId = readLong(data, "cid");
        // The message id is the cti value; any long field missing from the push reads as 0.
        MessageModel message = new MessageModel(readLong(data, "cti"));
        message.setChatId(chatId);
        message.setText(data.getString("cte"));
        message.setSentAt(readLong(data, "t"));
        message.setSenderId(readLong(data, "oi"));
        message.setSenderName(data.getString("on"));
        message.setSenderAvatar(data.getString("ov"));
        // Status 3 marks the message as delivered.
        message.setStatus(3);
        // The chat row is written whole, so the push carries the chat's name, picture and members.
        ChatModel chatModel = new ChatModel(chatId);
        // Without cn, the sender's name stands in as the chat title.
        chatModel.setTitle(data.getString("cn", message.getSenderName()));
        chatModel.setPictureId(data.getString("cv"));
        chatModel.setMemberIds(data.getString("cms"));
        chatModel.setLastMessageText(message.getText());
        chatModel.setLastMessageTime(message.getSentAt());
        chatModel.setLastSenderId(message.getSenderId());
        chatModel.setLastMessageId(message.getMessageId());
        // A push is handled off the UI thread, so the database is written on that same thread.
        putMessageInDb.subscribe(Schedulers.immediate(), Schedulers.immediate(),
                new DefaultSubscriber(), message, chatModel);

        // No notification for the chat that is open on screen.
        if (!preferences.getBoolean("notification_msg", true)
                || ((App) getApplication()).active && App.getOpenChatId() == chatId) {
            return;
        }
        // The mapper is reused on a one-element list so the Chat handed to ChatActivity carries
        // the same fields a listed chat would.
        Chat chat = ChatDataMapper.toChatList(Collections.singletonList(chatModel)).get(0);
        // A photo message arrives with text "{img}" in any letter case, and the notification shows
        // the image string resource instead.
        String text = "{img}".equalsIgnoreCase(message.getText()) ? getString(R.string.image) : message.getText();
        // No tag and the chat id as id, so a newer message in the same chat replaces that chat's
        // notification; the (int) cast keeps the low 32 bits of the id.
        show(null, (int) chatId, message.getSenderName(), text,
                ChatActivity.createIntent(new int[]{0, 0}, this, chat, false), preferences);
    }

    private void onInvite(Bundle data, SharedPreferences preferences) {
        Invite invite = new Invite();
        invite.groupId = readLong(data, "ig");
        invite.otherId = readLong(data, "oi");
        invite.otherName = data.getString("on");
        invite.otherPictureId = data.getString("ov");
        invite.audience = data.getString("ico");
        // 0 or 1: an invite to answer, 2: the other side agreed
        int type = (int) readLong(data, "invite_type");
        // Tag "invite" keeps invite notifications apart from chat and post ones with the same
        // numeric id; a second push for the same group replaces the first.
        show("invite", (int) invite.groupId, invite.otherName,
                getString(type == 2 ? R.string.notification_agreement : R.string.notification_invite),
                IncomingInviteActivity.createIntent(this, invite, type), preferences);
    }

    private void onPost(Bundle data, SharedPreferences preferences) {
        // pt: L like, M comment, F follow; the notification opens the own profile
        String kind = data.getString("pt", "");
        // Any pt other than L or M, including a missing one, gets the follow text.
        int text = kind.equals("L") ? R.string.notification_like
                : kind.equals("M") ? R.string.notification_comment : R.string.notification_follow;
        show("post", (int) readLong(data, "pi"), data.getString("on"), getString(text),
                MainActivity.newIntent(this, 5), preferences);
    }

    private void show(String tag, int id, String title, String text, Intent intent,
            SharedPreferences preferences) {
        // A service has no activity task of its own, so the activity has to start in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, id, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT));
        if (preferences.getBoolean("notification_sound", true)) {
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }
        if (preferences.getBoolean("notification_vibration", true)) {
            builder.setVibrate(Constants.vibrationPattern);
        }
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(tag, id, builder.build());
    }

    /**
     * Bundle values may be strings or numbers, so the value is read as text and parsed: "42" or a
     * Long 42 both give 42, a missing key gives 0, and text that is not a whole number throws
     * NumberFormatException.
     */
    private static long readLong(Bundle data, String key) {
        Object value = data.get(key);
        return value == null ? 0 : Long.parseLong(value.toString());
    }
}
