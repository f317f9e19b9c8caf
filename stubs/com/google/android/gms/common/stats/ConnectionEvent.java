/*
 * Stand-in for Google Play services' ConnectionEvent (play-services-basement), whose served builds
 * don't fit the checked-in creators: the fields that zza reads and writes.
 */
package com.google.android.gms.common.stats;

/**
 * Only holds fields; the library's class is Parcelable, this one isn't.
 */
public final class ConnectionEvent {
    final int a;
    final long b;
    final int c;
    final String d;
    final String e;
    final String f;
    final String g;
    final String h;
    final String i;
    final long j;
    final long k;

    ConnectionEvent(int a, long b, int c, String d, String e, String f, String g, String h,
            String i, long j, long k) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }
}
