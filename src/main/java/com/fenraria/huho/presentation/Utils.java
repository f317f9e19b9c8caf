/*
 * Groups static UI helpers: dp-to-pixel conversion, screen size lookups cached in static fields,
 * an Android version check, formatters that turn epoch-second times into localized labels, and a
 * SHA-256 hex digest. The time formatters compare the given moment with the current clock using
 * Date getters, which work in the device's default time zone. They pick a label by whether both
 * times fall on the same day, on the previous day of the same month, or in the same year. The
 * cached screen sizes are the only state any helper keeps.
 */
package com.fenraria.huho.presentation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.Huho.R;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {
    /**
     * 0 means not yet measured. Once a lookup stores a non-zero size, that size is returned for
     * the rest of the process, even if the display later rotates or resizes.
     */
    private static int cachedWidth = 0, cachedHeight = 0;

    /**
     * Multiplies by the system display density and truncates toward zero, e.g. 15 dp at density
     * 1.5 gives 22.5, returned as 22. Because it uses Resources.getSystem(), no Context is needed.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The first call measures through the given context's WindowManager and caches size.y. Later
     * calls ignore the context and return the cached height.
     */
    public static int getScreenHeight(Context context) {
        if (cachedHeight == 0) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            cachedHeight = size.y;
        }
        return cachedHeight;
    }

    /**
     * Works like getScreenHeight but caches size.x separately, so the width and height may be
     * measured at different moments.
     */
    public static int getScreenWidth(Context context) {
        if (cachedWidth == 0) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            cachedWidth = size.x;
        }
        return cachedWidth;
    }

    /**
     * True on API level 21 (Lollipop) and above.
     */
    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * time is in epoch seconds, and 0 gives an empty string. Example: a message sent at 9:05 today
     * shows 9:05. One from the previous day of the same month shows the literal yesterday. One
     * from earlier this year shows a day and short month such as 3 Feb, and older ones add the
     * year.
     */
    public static String formatMessageTime(long time) {
        String fTimeLabel = "";
        if (time != 0) {
            Date messageTime = new Date(time * 1000);
            Date nowTime = new Date(System.currentTimeMillis());
            SimpleDateFormat timeHM = new SimpleDateFormat("H:mm",
                    Locale.getDefault());
            SimpleDateFormat timeDM = new SimpleDateFormat("d MMM",
                    Locale.getDefault());
            SimpleDateFormat timeDTY = new SimpleDateFormat("d MMM yyyy",
                    Locale.getDefault());

            if ((nowTime.getDate() == messageTime.getDate() &&
                    nowTime.getMonth() == messageTime.getMonth() &&
                    nowTime.getYear() == messageTime.getYear())
                )
                fTimeLabel = timeHM.format(messageTime);
            else if ((nowTime.getDate() == messageTime.getDate() + 1 &&
                    nowTime.getMonth() == messageTime.getMonth() &&
                    nowTime.getYear() == messageTime.getYear())) {
                fTimeLabel = "yesterday";
            } else if ((nowTime.getYear() == messageTime.getYear())) {
                fTimeLabel = timeDM.format(messageTime);
            } else
                fTimeLabel = timeDTY.format(messageTime);
        }
        return fTimeLabel;
    }

    /**
     * time is in epoch seconds, and 0 is not treated specially. A date in the current year is
     * shown with the full month name, such as 5 March; any other date has the year appended.
     */
    public static String formatDate(long time) {
        String fTimeLabel = "";
        Date messageTime = new Date(time * 1000);
        Date nowTime = new Date(System.currentTimeMillis());
        SimpleDateFormat timeD = new SimpleDateFormat("d.MM",
                Locale.getDefault());
        SimpleDateFormat timeDM = new SimpleDateFormat("d MMMM",
                Locale.getDefault());
        SimpleDateFormat timeD2 = new SimpleDateFormat("d.MM.yyyy",
                Locale.getDefault());
        SimpleDateFormat timeDTY = new SimpleDateFormat("d MMMM yyyy",
                Locale.getDefault());

        if ((nowTime.getYear() == messageTime.getYear())) {
            fTimeLabel = timeDM.format(messageTime);
        } else
            fTimeLabel = timeDTY.format(messageTime);

        return fTimeLabel;
    }

    /**
     * gender 2 selects the last_seen_w prefix and any other value last_seen_m. Apart from that
     * prefix, both branches produce the same labels. time is in epoch seconds.
     */
    public static String formatLastSeen(Context context, long time, int gender) {

        String fTimeLabel = "";
        Date messageTime = new Date(time * 1000);
        Date nowTime = new Date(System.currentTimeMillis());
        SimpleDateFormat timeHM = new SimpleDateFormat("H:mm",
                Locale.getDefault());
        // The same-year pattern uses the full month and two spaces before the hour; the older-date
        // pattern uses the short month.
        SimpleDateFormat timeDMTHM = new SimpleDateFormat("d MMMM  H:mm",
                Locale.getDefault());
        SimpleDateFormat timeDTYHM = new SimpleDateFormat("d MMM yyyy H:mm",
                Locale.getDefault());

        switch (gender) {
            case (2): {
                // Within five minutes (300000 ms) of the last-seen time, is_online is shown
                // instead of any date-based label; a time in the future also counts as online.
                if (System.currentTimeMillis() < time * 1000 + 5*60*1000) {
                    fTimeLabel = context.getResources().getString(R.string.is_online);
                }
               else if ((nowTime.getDate() == messageTime.getDate() &&
                        nowTime.getMonth() == messageTime.getMonth() &&
                        nowTime.getYear() == messageTime.getYear())
                   ) {
                fTimeLabel = context.getResources().getString(R.string.last_seen_w) + " "
                        + context.getResources().getString(R.string.today) + " "
                        + timeHM.format(messageTime);
            } else if ((nowTime.getDate() == messageTime.getDate() + 1 &&
                        nowTime.getMonth() == messageTime.getMonth() &&
                        nowTime.getYear() == messageTime.getYear())) {
                    fTimeLabel = context.getResources().getString(R.string.last_seen_w) + " "
                            + context.getResources().getString(R.string.yesterday_at) + " "
                            + timeHM.format(messageTime);
                } else if ((nowTime.getYear() == messageTime.getYear())) {
                    fTimeLabel = context.getResources().getString(R.string.last_seen_w) +" "+ timeDMTHM.format(messageTime);
                } else
                    fTimeLabel = context.getResources().getString(R.string.last_seen_w) +" "+ timeDTYHM.format(messageTime);
                break;
            }
            default: {
                if (System.currentTimeMillis() < time * 1000 + 5*60*1000) {
                    fTimeLabel = context.getResources().getString(R.string.is_online);
                }
                else if ((nowTime.getDate() == messageTime.getDate() &&
                        nowTime.getMonth() == messageTime.getMonth() &&
                        nowTime.getYear() == messageTime.getYear())
                    ) {
                fTimeLabel = context.getResources().getString(R.string.last_seen_m) + " "
                        + context.getResources().getString(R.string.today) + " "
                        + timeHM.format(messageTime);
            } else if ((nowTime.getDate() == messageTime.getDate() + 1 &&
                        nowTime.getMonth() == messageTime.getMonth() &&
                        nowTime.getYear() == messageTime.getYear())) {
                    fTimeLabel = context.getResources().getString(R.string.last_seen_m) + " "
                            + context.getResources().getString(R.string.yesterday_at) + " "
                            + timeHM.format(messageTime);
                } else if ((nowTime.getYear() == messageTime.getYear())) {
                    fTimeLabel = context.getResources().getString(R.string.last_seen_m) +" "+ timeDMTHM.format(messageTime);
                } else
                    fTimeLabel = context.getResources().getString(R.string.last_seen_m) +" "+ timeDTYHM.format(messageTime);
                break;
            }
        }
        return fTimeLabel;
    }

    /**
     * seconds_time is in epoch seconds, and the time elapsed since then is sorted into bands:
     * under 5 minutes is_online, up to 10 minutes five_min_ago, up to 30 ten_min_ago, up to 60
     * hour_ago, up to 24 hours more_hour_ago, up to 48 hours day_ago, and more_day_ago beyond
     * that. Example: last seen 20 minutes ago is 1200000 ms, above 600000 and below 1800000, so
     * the result is ten_min_ago.
     */
    public static String getOnlineStatus(Context context, long seconds_time){
        String onlineLabel = "";
        if(System.currentTimeMillis() < seconds_time*1000 + 5*60*1000){
            onlineLabel = context.getResources().getString(R.string.is_online);
        }

        else if(System.currentTimeMillis() > seconds_time*1000 + 5*60*1000 &&
                System.currentTimeMillis() < seconds_time*1000 + 10*60*1000){
            onlineLabel = context.getResources().getString(R.string.five_min_ago);
        }
        else if(System.currentTimeMillis() > seconds_time*1000 + 10*60*1000 &&
                System.currentTimeMillis() < seconds_time*1000 + 30*60*1000){
            onlineLabel = context.getResources().getString(R.string.ten_min_ago);
        }
        else if (System.currentTimeMillis() > seconds_time*1000 + 30*60*1000 &&
                System.currentTimeMillis() < seconds_time*1000 + 60*60*1000){
            onlineLabel = context.getResources().getString(R.string.hour_ago);
        }
        else if(System.currentTimeMillis() > seconds_time*1000 + 60*60*1000 &&
                System.currentTimeMillis() < seconds_time*1000 + 24*60*60*1000){
            onlineLabel = context.getResources().getString(R.string.more_hour_ago);
        }

        else if (System.currentTimeMillis() > seconds_time*1000 + 24*60*60*1000 &&
                System.currentTimeMillis() < seconds_time*1000 + 24*2*60*60*1000){
            onlineLabel = context.getResources().getString(R.string.day_ago);
        }
        else
            onlineLabel = context.getResources().getString(R.string.more_day_ago);

        return onlineLabel;
    }

    /**
     * Hashes the UTF-8 bytes of base and writes each digest byte as two lowercase hex digits,
     * giving 64 characters.
     */
    public static String sha256(final String base) {

        try {

            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(base.getBytes("UTF-8"));
            StringBuilder hexString = new StringBuilder();

            for (byte aHash : hash) {

                // Masking with 0xff widens the signed byte to the range 0 to 255, so byte -1
                // becomes ff rather than ffffffff.
                String hex = Integer.toHexString(0xff & aHash);
                // toHexString drops leading zeros, so a byte of 10 gives a and needs a 0 in front
                // to become 0a.
                if (hex.length() == 1) hexString.append('0');

                hexString.append(hex);

            }

            return hexString.toString();

        } catch (Exception ex) {
            // Any exception from the digest lookup, from the encoding or from a null base is
            // rethrown wrapped in an unchecked RuntimeException, so callers need no try block.
            throw new RuntimeException(ex);
        }
    }

}
