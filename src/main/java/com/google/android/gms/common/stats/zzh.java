/*
 * Reads and writes WakeLockEvent objects as numbered fields in a Parcel. The header gives the end
 * position, each field is read by id until that position, and missing ids leave zero, null or
 * 0.0f. Field 6 is a list of strings, and the writer and reader must keep each id's type in step.
 */
package com.google.android.gms.common.stats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

import java.util.ArrayList;

public class zzh implements Parcelable.Creator {
    public Object[] newArray(int size) {
        return new WakeLockEvent[size];
    }

    public Object createFromParcel(Parcel in) {
        int intField14 = 0;
        float floatField15 = 0.0f;
        long longField16 = 0;
        long longField8 = 0;
        // end marks where this object's data stops, and every read below must finish at or before
        // it.
        int end = zza.validateObjectHeader(in);
        long longField2 = 0;
        int intField11 = 0;
        String stringField13 = null;
        ArrayList<String> list = null;
        String stringField12 = null;
        int intField5 = 0;
        String stringField4 = null;
        String stringField10 = null;
        int intField1 = 0;
        while (in.dataPosition() < end) {
            int header = zza.readHeader(in);
            // Dispatch is by id, so the order in which fields were written does not matter to this
            // loop.
            switch (zza.getFieldId(header)) {
                case 1:
                    intField1 = zza.readInt(in, header);
                    break;
                case 2:
                    longField2 = zza.readLong(in, header);
                    break;
                case 4:
                    stringField4 = zza.createString(in, header);
                    break;
                case 5:
                    intField5 = zza.readInt(in, header);
                    break;
                case 6:
                    list = zza.createStringList(in, header);
                    break;
                case 8:
                    longField8 = zza.readLong(in, header);
                    break;
                case 10:
                    stringField10 = zza.createString(in, header);
                    break;
                case 11:
                    intField11 = zza.readInt(in, header);
                    break;
                case 12:
                    stringField12 = zza.createString(in, header);
                    break;
                case 13:
                    stringField13 = zza.createString(in, header);
                    break;
                case 14:
                    intField14 = zza.readInt(in, header);
                    break;
                case 15:
                    floatField15 = zza.readFloat(in, header);
                    break;
                case 16:
                    longField16 = zza.readLong(in, header);
                    break;
                // Ids without a case, such as 3, 7 or 9, are skipped, and the defaults stay in
                // place.
                default:
                    zza.skipUnknownField(in, header);
                    break;
            }
        }
        // Only an exact stop at end is accepted; overshooting it throws ParseException carrying
        // the end position.
        if (in.dataPosition() == end) {
            // Arguments follow the constructor, not the ids: after ids 1 and 2 come 11, 4, 5, 6,
            // 12, 8, 14, 10, 13, 15 and 16.
            return new WakeLockEvent(intField1, longField2, intField11, stringField4, intField5, list, stringField12, longField8, intField14, stringField10, stringField13, floatField15, longField16);
        }
        throw new zza.ParseException("Overread allowed size end=" + end, in);
    }

    /**
     * Writes each WakeLockEvent field under the id createFromParcel expects, for example target.c
     * as id 11. start must reach finishObjectHeader to close the object.
     */
    static void writeToParcel(WakeLockEvent target, Parcel dest) {
        int start = zzb.beginObjectHeader(dest);
        zzb.writeInt(dest, 1, target.a);
        zzb.writeLong(dest, 2, target.b);
        zzb.writeString(dest, 4, target.d);
        zzb.writeInt(dest, 5, target.e);
        zzb.writeStringList(dest, 6, target.f);
        zzb.writeLong(dest, 8, target.h);
        zzb.writeString(dest, 10, target.j);
        zzb.writeInt(dest, 11, target.c);
        zzb.writeString(dest, 12, target.g);
        zzb.writeString(dest, 13, target.k);
        zzb.writeInt(dest, 14, target.i);
        zzb.writeFloat(dest, 15, target.l);
        zzb.writeLong(dest, 16, target.m);
        zzb.finishObjectHeader(dest, start);
    }
}
