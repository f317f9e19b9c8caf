/*
 * Stand-in for Google Play services' WakeLockEvent (play-services-basement), whose served builds
 * don't fit the checked-in creators: the fields that zzh reads and writes.
 */
package com.google.android.gms.common.stats;

import java.util.List;

/**
 * Only holds fields; the library's class is Parcelable, this one isn't.
 */
public final class WakeLockEvent {
    final int a;
    final long b;
    final int c;
    final String d;
    final int e;
    final List<String> f;
    final String g;
    final long h;
    final int i;
    final String j;
    final String k;
    final float l;
    final long m;

    WakeLockEvent(int a, long b, int c, String d, int e, List<String> f, String g, long h, int i,
            String j, String k, float l, long m) {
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
        this.l = l;
        this.m = m;
    }
}
