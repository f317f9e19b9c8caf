/*
 * Delays AutoCompleteTextView filtering until typing pauses. performFiltering shows an optional
 * ProgressBar and queues the text on a DelayHandler, dropping any message still pending, so only
 * the last text typed within the delay reaches superPerformFiltering, which runs the real filter.
 * onFilterComplete hides the indicator again.
 */
package com.fenraria.huho.presentation.view.custom.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;

public class DelayAutoCompleteTextView extends AutoCompleteTextView {

    /**
     * Delay in milliseconds before filtering starts; it can be changed through
     * setAutoCompleteDelay.
     */
    private int autoCompleteDelay = 750;

    private ProgressBar loadingIndicator;

    // handler for delayed requests
    /** A running delay handler */
    private final Handler delayHandler;

    public DelayAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        delayHandler = new DelayHandler(this);
    }

    public void setLoadingIndicator(final ProgressBar view) {
        loadingIndicator = view;
    }

    public void setAutoCompleteDelay(final int delay) {
        autoCompleteDelay = delay;
    }

    @Override
    protected void performFiltering(final CharSequence text, final int keyCode) {
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.VISIBLE);
        }
        // Removing the pending message restarts the countdown on every keystroke, so typing three
        // letters quickly filters once.
        delayHandler.removeMessages(100);
        // The keyCode isn't put into the message, so arg1 stays 0, and DelayHandler passes that 0
        // on as the key code.
        delayHandler.sendMessageDelayed(delayHandler.obtainMessage(100, text), autoCompleteDelay);
    }

    @Override
    public void onFilterComplete(final int count) {
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.GONE);
        }
        super.onFilterComplete(count);
    }

    /**
     * Package-private hook that lets DelayHandler reach the parent filtering, which
     * performFiltering overrides.
     */
    void superPerformFiltering(final CharSequence text, final int keyCode) {

        super.performFiltering(text, keyCode);
    }
}
