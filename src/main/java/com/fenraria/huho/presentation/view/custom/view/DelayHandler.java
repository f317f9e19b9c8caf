/*
 * Runs the delayed filter for a DelayAutoCompleteTextView: each delivered message calls back into
 * the view with the queued text as the filter input.
 */
package com.fenraria.huho.presentation.view.custom.view;

import android.os.Handler;
import android.os.Message;

class DelayHandler extends Handler {

    final DelayAutoCompleteTextView view;

    DelayHandler(final DelayAutoCompleteTextView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(final Message msg) {
        view.superPerformFiltering((CharSequence) msg.obj, msg.arg1);
    }
}
