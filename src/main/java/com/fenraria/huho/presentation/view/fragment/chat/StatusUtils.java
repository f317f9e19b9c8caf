/*
 * Builds the chat status line from each member's lastSeen time in epoch seconds. In a two-person
 * chat it shows whether the other member is online, or when they were last seen. In larger chats
 * it shows how many of the others are online out of the number of others.
 */
package com.fenraria.huho.presentation.view.fragment.chat;

import android.content.Context;

import com.Huho.R;
import com.fenraria.huho.presentation.models.Profile;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Chat status utilities
 */
public class StatusUtils {

    /**
     * For two members, whichever entry is not userId is treated as the other person. Otherwise,
     * with 5 members of whom 2 others are online, the string is formatted with 2 and 4, since the
     * user is excluded from both counts.
     */
    public static String getStatusText(final Context context, final List<Profile> members, final long userId) {
        String status;

        // If conversation only has two members
        if (members.size() == 2) {
            if (members.get(0).id == userId) {
                status = isOnline(members.get(1).lastSeen) ? context.getString(R.string.is_online) : formatTimestamp(context, members.get(1).lastSeen);
            } else {
                status = isOnline(members.get(0).lastSeen) ? context.getString(R.string.is_online) : formatTimestamp(context, members.get(0).lastSeen);
            }
        } else {
            int online = 0;
            for (Profile m : members) {
                // Check that the user isn't self,
                // only count "other" contacts
                if (m.id != userId) {
                    if (isOnline(m.lastSeen)) {
                        online++;
                    }
                }
            }
            status = context.getString(R.string._from_online, online, members.size() - 1);
        }
        return status;
    }

    private static boolean isOnline(long seconds) {
        // Online means seen within the last five minutes; lastSeen 1000 s gives 1,000,000 ms plus
        // 300,000, so the member counts as online until 1,300,000 ms.
        return System.currentTimeMillis() < ((seconds * 1000) + (1000 * 60 * 5));
    }

    // Formats when a participant was last active (timestamp in seconds).
    private static String formatTimestamp(Context context, long timestamp) {
        SimpleDateFormat time = new SimpleDateFormat("H:mm", Locale.getDefault());
        SimpleDateFormat date = new SimpleDateFormat("d MMMM  H:mm", Locale.getDefault());
        SimpleDateFormat full = new SimpleDateFormat("d MMMM yyyy H:mm", Locale.getDefault());
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        Calendar msgTime = Calendar.getInstance();
        // The stored value is in seconds, so it is scaled to milliseconds before Calendar reads
        // it.
        msgTime.setTimeInMillis(timestamp * 1000);
        // Same year, month and day of month means today, shown as the localized word plus H:mm on
        // a 0 to 23 clock.
        if (now.get(Calendar.YEAR) == msgTime.get(Calendar.YEAR)
                && now.get(Calendar.MONTH) == msgTime.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) == msgTime.get(Calendar.DAY_OF_MONTH)) {
            return context.getString(R.string.today) + " " + time.format(msgTime.getTime());
        } else if (now.get(Calendar.YEAR) == msgTime.get(Calendar.YEAR)
                && now.get(Calendar.MONTH) == msgTime.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) == msgTime.get(Calendar.DAY_OF_MONTH) + 1) {
            return context.getString(R.string.yesterday_at) + " " + time.format(msgTime.getTime());
        } else if (now.get(Calendar.YEAR) == msgTime.get(Calendar.YEAR)) {
            return date.format(msgTime.getTime());
        } else {
            return full.format(msgTime.getTime());
        }
    }
}
