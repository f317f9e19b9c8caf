/*
 * startFromLocation turns a screen point into view-local coordinates, switches to the filling
 * state and starts a 400 ms animator on the "currentRadius" property. The animator calls
 * setCurrentRadius on every frame, and each call redraws the circle. When the animator ends,
 * setFinished switches to the finished state, and from then on onDraw fills the whole rectangle.
 * changeState is the only place that changes state, and it notifies the listener only on a real
 * change.
 */
package com.fenraria.huho.presentation.view.custom.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.Huho.R;

/**
 * Background that fills its area with a circle growing from a start location. The listener hears
 * each state change; state 2 means the area is filled.
 */
public class RevealBackgroundView extends View {
    public static final int STATE_NOT_STARTED = 0;
    public static final int STATE_FILL_STARTED = 1;
    public static final int STATE_FINISHED = 2;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int state = STATE_NOT_STARTED;
    /**
     * Written only by setCurrentRadius, which the animator calls; read by onDraw while the state
     * is STATE_FILL_STARTED.
     */
    private int currentRadius;
    private int startLocationX;
    private int startLocationY;
    private OnStateChangeListener onStateChangeListener;

    public RevealBackgroundView(Context context) {
        this(context, null);
    }

    public RevealBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(getResources().getColor(R.color.chat_background));
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    /**
     * location is on the screen; the circle grows from it until it covers the whole view.
     */
    public void startFromLocation(int[] location) {
        int[] own = new int[2];
        getLocationOnScreen(own);
        // A tap at screen (300, 900) on a view whose top-left is at (0, 200) starts the circle at
        // local (300, 700).
        startLocationX = location[0] - own[0];
        startLocationY = location[1] - own[1];
        changeState(STATE_FILL_STARTED);
        // ObjectAnimator finds setCurrentRadius by this property name, so the two must stay
        // matched. Because the distance from any point inside the view to a corner is at most
        // width + height, the final radius always covers the view. If the view has not been laid
        // out, the end value is 0.
        ObjectAnimator revealAnimator = ObjectAnimator.ofInt(this, "currentRadius", 0, getWidth() + getHeight());
        revealAnimator.setDuration(400);
        revealAnimator.setInterpolator(new AccelerateInterpolator());
        revealAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also runs when the animator is cancelled, so a cancelled reveal
                // still ends finished.
                setFinished();
            }
        });
        revealAnimator.start();
    }

    /**
     * Calling this directly skips the animation and fills the whole view at once.
     */
    public void setFinished() {
        changeState(STATE_FINISHED);
    }

    public void setCurrentRadius(int radius) {
        currentRadius = radius;
        invalidate();
    }

    private void changeState(int state) {
        // Repeated states are dropped, so the listener hears each transition once. A second
        // startFromLocation during a fill starts a new animator but gives no new notification.
        if (this.state == state) {
            return;
        }
        this.state = state;
        invalidate();
        if (onStateChangeListener != null) {
            onStateChangeListener.onStateChange(state);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // In STATE_NOT_STARTED nothing is drawn, so the view is transparent.
        if (state == STATE_FINISHED) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), fillPaint);
        } else if (state == STATE_FILL_STARTED) {
            canvas.drawCircle(startLocationX, startLocationY, currentRadius, fillPaint);
        }
    }

    /**
     * Told of every state change; a host shows its content on STATE_FINISHED.
     */
    public interface OnStateChangeListener {
        void onStateChange(int state);
    }
}
