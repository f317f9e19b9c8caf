/*
 * Screen operations the invite presenter can call: context, sending animation, error display.
 */
package com.fenraria.huho.presentation.view.fragment.invites.factory;

import android.content.Context;

public interface InviteFinalView {
    Context getContext();

    void showSending();

    void showError(String message);
}
