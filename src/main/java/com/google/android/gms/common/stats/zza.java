/*
 * Rebuilds ConnectionEvent objects from a Parcel and writes them back as numbered fields.
 * createFromParcel reads the object header to find where the object ends, then reads one tagged
 * field at a time until that point. Fields may therefore arrive in any order, and absent ones keep
 * their zero or null default. writeToParcel emits the same ids, so both sides must keep each id
 * tied to the same value and type.
 */
package com.google.android.gms.common.stats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;

/**
 * newArray and createFromParcel together let Android's Parcelable machinery build single
 * ConnectionEvent instances and typed arrays of them.
 */
public class zza implements Parcelable.Creator {
    public Object[] newArray(int size) {
        return new ConnectionEvent[size];
    }

    public Object createFromParcel(Parcel in) {
        int intField12 = 0;
        String stringField13 = null;
        // The helper calls use full package names because the simple name zza here means this
        // class itself.
        int end = com.google.android.gms.common.internal.safeparcel.zza.validateObjectHeader(in);
        long longField2 = 0;
        int intField1 = 0;
        String stringField4 = null;
        String stringField5 = null;
        String stringField6 = null;
        String stringField7 = null;
        String stringField8 = null;
        long longField10 = 0;
        long longField11 = 0;
        while (in.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.safeparcel.zza.readHeader(in);
            // Each header carries a field id, and the id, not the field's position, decides which
            // local receives the value.
            switch (com.google.android.gms.common.internal.safeparcel.zza.getFieldId(header)) {
                case 1:
                    intField1 = com.google.android.gms.common.internal.safeparcel.zza.readInt(in, header);
                    break;
                case 2:
                    longField2 = com.google.android.gms.common.internal.safeparcel.zza.readLong(in, header);
                    break;
                case 4:
                    stringField4 = com.google.android.gms.common.internal.safeparcel.zza.createString(in, header);
                    break;
                case 5:
                    stringField5 = com.google.android.gms.common.internal.safeparcel.zza.createString(in, header);
                    break;
                case 6:
                    stringField6 = com.google.android.gms.common.internal.safeparcel.zza.createString(in, header);
                    break;
                case 7:
                    stringField7 = com.google.android.gms.common.internal.safeparcel.zza.createString(in, header);
                    break;
                case 8:
                    stringField8 = com.google.android.gms.common.internal.safeparcel.zza.createString(in, header);
                    break;
                case 10:
                    longField10 = com.google.android.gms.common.internal.safeparcel.zza.readLong(in, header);
                    break;
                case 11:
                    longField11 = com.google.android.gms.common.internal.safeparcel.zza.readLong(in, header);
                    break;
                case 12:
                    intField12 = com.google.android.gms.common.internal.safeparcel.zza.readInt(in, header);
                    break;
                case 13:
                    stringField13 = com.google.android.gms.common.internal.safeparcel.zza.createString(in, header);
                    break;
                // Ids with no case here, such as 3 or 9, are skipped over, so data carrying extra
                // fields still parses.
                default:
                    com.google.android.gms.common.internal.safeparcel.zza.skipUnknownField(in, header);
                    break;
            }
        }
        // Reading must stop exactly at end; a field running past it leaves the position beyond end
        // and leads to the exception below.
        if (in.dataPosition() == end) {
            // Constructor order is not id order: field 12 goes third, and field 13 goes ninth,
            // ahead of the longs 10 and 11.
            return new ConnectionEvent(intField1, longField2, intField12, stringField4, stringField5, stringField6, stringField7, stringField8, stringField13, longField10, longField11);
        }
        throw new com.google.android.gms.common.internal.safeparcel.zza.ParseException("Overread allowed size end=" + end, in);
    }

    /**
     * Writes fields in id order except 12 and 13, which come last; this is harmless because the
     * reader dispatches by id. The start value from beginObjectHeader must be passed to
     * finishObjectHeader to close the object.
     */
    static void writeToParcel(ConnectionEvent target, Parcel dest) {
        int start = zzb.beginObjectHeader(dest);
        zzb.writeInt(dest, 1, target.a);
        zzb.writeLong(dest, 2, target.b);
        zzb.writeString(dest, 4, target.d);
        zzb.writeString(dest, 5, target.e);
        zzb.writeString(dest, 6, target.f);
        zzb.writeString(dest, 7, target.g);
        zzb.writeString(dest, 8, target.h);
        zzb.writeLong(dest, 10, target.j);
        zzb.writeLong(dest, 11, target.k);
        zzb.writeInt(dest, 12, target.c);
        zzb.writeString(dest, 13, target.i);
        zzb.finishObjectHeader(dest, start);
    }
}
