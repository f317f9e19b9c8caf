/*
 * getPath tries three sources in turn: a file Uri's own path, then the media DATA column if it
 * names a readable file, then a byte copy of the content written into the cache directory.
 */
package com.fenraria.huho.presentation.view.fragment.chat;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns the Uri of a picked file into a path on the device.
 */
public class FileUtils {

    /**
     * A file Uri gives its own path and a media Uri its data column. Other content is copied into
     * the cache and that copy's path is returned; null when it cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        // File Uris are returned as they are, with no readability check.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // The column may be missing (index -1), null, or a path the app cannot read; each
                // of these falls through to the copy.
                if (index >= 0 && cursor.getString(index) != null && new File(cursor.getString(index)).canRead()) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The name comes from the current time, and the extension is always .jpg whatever the
        // content is.
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            // openInputStream can return null, and the method then returns null.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return copy.getAbsolutePath();
    }
}
