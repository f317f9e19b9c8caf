/*
 * Declares one shared array of ten longs; final fixes the reference but not its elements.
 */
package com.fenraria.huho.presentation;

public class Constants {
    public static final long vibrationPattern[] = {200, 100, 200,
                                                   200, 100, 200,
                                                   100, 100, 100, 200};
}
