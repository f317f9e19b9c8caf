/*
 * Static helpers that turn Android build and package data into strings: packed OS and app version
 * codes, a UUID-form device id built from hashed build fields and the serial, and a device code.
 */
package com.fenraria.huho.data.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.UUID;

public class DataUtils {
    public static String getReleaseVersionCode() {
        String fullVersionStr = Build.VERSION.RELEASE;
        String[] separatedVersionStr = fullVersionStr.split("\\.");
        int majorVersion = Integer.parseInt(separatedVersionStr[0]);
        int minorVersion = separatedVersionStr.length > 1 ? Integer.parseInt(separatedVersionStr[1]) : 0;
        int versionCode = 0;
        // With three parts the patch number is added: 8.1.0 gives 1000*8 + 10*1 + 0 = 8010, and
        // 7.1.2 gives 7012.
        if (separatedVersionStr.length == 3) {
            int topVersion = Integer.parseInt(separatedVersionStr[2]);
            versionCode = 1000 * majorVersion + 10 * minorVersion + topVersion;
            return String.valueOf(versionCode);
        }
        // With one or two parts: 7.0 gives 7000, and a bare 10 gives 10000.
        versionCode = 1000 * majorVersion + 10 * minorVersion;
        return String.valueOf(versionCode);
    }

    public static String getAppVersionCode(Context context) {
        // Returned unchanged if the package lookup throws.
        String fullVersionStr = "1011";
        try {
            fullVersionStr = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;

            String[] versionSplit = fullVersionStr.split("\\.");
            // A zero goes after the major part: 1.2 gives 1020, and 1.2.3 gives 1023.
            if (versionSplit.length == 2)
                return versionSplit[0] + "0" + versionSplit[1] + "0";
            return versionSplit[0] + "0" + versionSplit[1] + versionSplit[2];
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return fullVersionStr;
    }


    public static String getDeviceId() {
        // Each digit after the leading 35 is one build field's length modulo 10, so this string is
        // nine digits long.
        String shortDeviceId = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10)
                + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10)
                + (Build.PRODUCT.length() % 10);
        String deviceId;
        try {
            // SERIAL is read reflectively
            String serial = Build.class.getField("SERIAL").get(null).toString();
            deviceId = new UUID(shortDeviceId.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            // If reading the serial fails, the hash of the literal word serial takes its place, so
            // a UUID is still returned.
            deviceId = new UUID(shortDeviceId.hashCode(), "serial".hashCode()).toString();
        }
        return deviceId;

    }

    public static String getDeviceCode() {
        String deviceCode = "N";
        String manufacturer = Build.MANUFACTURER;
        if (Build.MODEL.startsWith(manufacturer)) {

        }
        // The model check has an empty body, so N is returned for every device.
        return deviceCode;
    }
}
