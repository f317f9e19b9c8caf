/*
 * Outcome signals a screen receives from LocationServiceManager requests and dialogs.
 */
package com.fenraria.huho.presentation.gps;

public interface LocationServiceManagerCallback {
    void onLocationAvailable();

    void onLocationUnavailable();

    void onGpsDeclined();
}
