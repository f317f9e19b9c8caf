/*
 * Stand-in for Google Play services' safe-parcel reader (play-services-basement), whose served
 * builds don't fit the checked-in common.stats creators. Reads the field-tagged Parcel layout that
 * zzb writes: each field starts with an int header (field id in the low 16 bits, size in the high
 * 16 bits, or 0xFFFF and a size int after).
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

import java.util.ArrayList;

public class zza {
    /** Thrown when a parcel is read past its declared end. */
    public static class ParseException extends RuntimeException {
        public ParseException(String message, Parcel parcel) {
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }

    /** Reads a field header. */
    public static int readHeader(Parcel in) {
        return in.readInt();
    }

    /** The field id of a header. */
    public static int getFieldId(int header) {
        return header & 0xFFFF;
    }

    static int size(Parcel in, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? in.readInt() : (header >> 16) & 0xFFFF;
    }

    /** Skips a field the reader does not know. */
    public static void skipUnknownField(Parcel in, int header) {
        int size = size(in, header);
        in.setDataPosition(in.dataPosition() + size);
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int validateObjectHeader(Parcel in) {
        int header = readHeader(in);
        int size = size(in, header);
        int start = in.dataPosition();
        // Unlike the library, the object's end isn't checked against the parcel's size.
        if (getFieldId(header) != zzb.OBJECT_HEADER) {
            throw new ParseException("Expected object header. Got 0x" + Integer.toHexString(header), in);
        }
        return start + size;
    }

    public static int readInt(Parcel in, int header) {
        // The size is read but not checked against 4; the library throws ParseException on a
        // mismatch.
        size(in, header);
        return in.readInt();
    }

    public static long readLong(Parcel in, int header) {
        size(in, header);
        return in.readLong();
    }

    public static float readFloat(Parcel in, int header) {
        size(in, header);
        return in.readFloat();
    }

    public static String createString(Parcel in, int header) {
        int size = size(in, header);
        int pos = in.dataPosition();
        // A size of zero still reads a string here, where the library returns null.
        String value = in.readString();
        in.setDataPosition(pos + size);
        return value;
    }

    public static ArrayList<String> createStringList(Parcel in, int header) {
        int size = size(in, header);
        int pos = in.dataPosition();
        ArrayList<String> value = in.createStringArrayList();
        in.setDataPosition(pos + size);
        return value;
    }
}
