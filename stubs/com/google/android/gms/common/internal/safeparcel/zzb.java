/*
 * Stand-in for Google Play services' safe-parcel writer (play-services-basement), whose served
 * builds don't fit the checked-in common.stats creators. Writes each field with an int header that
 * zza reads back.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

import java.util.List;

public class zzb {
    static final int OBJECT_HEADER = 20293;

    private static void header(Parcel dest, int id, int size) {
        dest.writeInt((size << 16) | id);
    }

    private static int begin(Parcel dest, int id) {
        dest.writeInt(0xFFFF0000 | id);
        dest.writeInt(0);
        return dest.dataPosition();
    }

    private static void end(Parcel dest, int start) {
        int end = dest.dataPosition();
        dest.setDataPosition(start - 4);
        dest.writeInt(end - start);
        dest.setDataPosition(end);
    }

    /** Starts an object and returns the position to hand to {@link #finishObjectHeader(Parcel, int)}. */
    public static int beginObjectHeader(Parcel dest) {
        return begin(dest, OBJECT_HEADER);
    }

    /** Ends the object started at {@code start}. */
    public static void finishObjectHeader(Parcel dest, int start) {
        end(dest, start);
    }

    public static void writeInt(Parcel dest, int id, int value) {
        header(dest, id, 4);
        dest.writeInt(value);
    }

    public static void writeLong(Parcel dest, int id, long value) {
        header(dest, id, 8);
        dest.writeLong(value);
    }

    public static void writeFloat(Parcel dest, int id, float value) {
        header(dest, id, 4);
        dest.writeFloat(value);
    }

    public static void writeString(Parcel dest, int id, String value) {
        int start = begin(dest, id);
        dest.writeString(value);
        end(dest, start);
    }

    public static void writeStringList(Parcel dest, int id, List<String> value) {
        int start = begin(dest, id);
        dest.writeStringList(value);
        end(dest, start);
    }
}
