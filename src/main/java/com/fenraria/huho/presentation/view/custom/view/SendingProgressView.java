/*
 * setState drives a chain of animations. State 1 animates progress from 0 to 1 over 1000 ms, and
 * its end sets state 2. State 2 animates doneProgress over 300 ms, and its end sets state 3. State
 * 3 calls the loading-finished listener. onDraw reads state, progress and doneProgress on each
 * frame. Every animator frame invalidates the view, so the drawing follows the animated fields.
 */
package com.fenraria.huho.presentation.view.custom.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.Huho.R;
import com.fenraria.huho.presentation.Utils;

/**
 * Round sending indicator: setState(1) draws a growing arc, then a filled circle with a check mark
 * pops in, and the loading-finished listener is called.
 */
public class SendingProgressView extends View {
    public static final int STATE_NOT_STARTED = 0;
    public static final int STATE_PROGRESS_STARTED = 1;
    public static final int STATE_DONE_STARTED = 2;
    public static final int STATE_FINISHED = 3;

    public interface OnLoadingFinishedListener {
        void onLoadingFinished();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final int strokeWidth = Utils.dpToPx(4);
    private final int accentColor;
    private int state = STATE_NOT_STARTED;
    /**
     * progress is the fraction, from 0 to 1, of the accent arc that has been swept.
     */
    private float progress;
    /**
     * doneProgress is the scale, from 0 to 1, of the filled circle and the check mark.
     */
    private float doneProgress;
    private OnLoadingFinishedListener onLoadingFinishedListener;

    public SendingProgressView(Context context) {
        super(context);
        accentColor = ContextCompat.getColor(context, R.color.colorAccent);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnLoadingFinishedListener(OnLoadingFinishedListener onLoadingFinishedListener) {
        this.onLoadingFinishedListener = onLoadingFinishedListener;
    }

    /**
     * Setting a state also starts that state's step. State 0 starts nothing, and state 3 only
     * notifies the listener.
     */
    public void setState(int state) {
        this.state = state;
        if (state == STATE_PROGRESS_STARTED) {
            animate(1000, value -> progress = value, STATE_DONE_STARTED);
        } else if (state == STATE_DONE_STARTED) {
            animate(300, value -> doneProgress = value, STATE_FINISHED);
        } else if (state == STATE_FINISHED && onLoadingFinishedListener != null) {
            onLoadingFinishedListener.onLoadingFinished();
        }
        invalidate();
    }

    /**
     * Lets one animate method drive either progress or doneProgress.
     */
    private interface Setter {
        void set(float value);
    }

    private void animate(long duration, final Setter setter, final int nextState) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            // An ofFloat animator always yields a Float here.
            setter.set((Float) animation.getAnimatedValue());
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Forcing 1 makes the final frame complete even if the last update fell short.
                // Because onAnimationEnd also runs on cancel, a cancelled step still advances the
                // chain.
                setter.set(1);
                setState(nextState);
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Insetting by the stroke width keeps the stroke from being clipped. For a 100x80 view
        // with a 12 px stroke, the radius is 40 - 12 = 28.
        float radius = Math.min(cx, cy) - strokeWidth;
        // Style and colour are reset on each draw because the done branch switches them to FILL
        // and white.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(0xFFE0E0E0);
        canvas.drawCircle(cx, cy, radius, paint);
        if (state == STATE_NOT_STARTED) return;
        paint.setColor(accentColor);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // The arc starts at -90 degrees, which is 12 o'clock, and sweeps clockwise. A progress of
        // 0.25 draws a quarter circle.
        canvas.drawArc(oval, -90, 360 * progress, false, paint);
        // Both STATE_DONE_STARTED and STATE_FINISHED draw the fill; in the finished state
        // doneProgress stays at 1.
        if (state >= STATE_DONE_STARTED) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, radius * doneProgress, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            // The check mark has two strokes, from (cx - s, cy) down to (cx - s/3, cy + 0.7s) and
            // then up to (cx + s, cy - 0.6s), since y grows downward. s scales with doneProgress,
            // so the mark grows along with the fill.
            float s = radius * 0.4f * doneProgress;
            canvas.drawLine(cx - s, cy, cx - s / 3, cy + s * 0.7f, paint);
            canvas.drawLine(cx - s / 3, cy + s * 0.7f, cx + s, cy - s * 0.6f, paint);
        }
    }
}
