/*
 * The view keeps two whole-year values, selectedMin and selectedMax, and maps them to x positions
 * on a horizontal track inset by one thumb radius at each end. On ACTION_DOWN, onTouchEvent picks
 * a thumb and stores it in pressedThumb. moveThumb then turns every later x into a clamped year,
 * moves only that thumb, and keeps the thumbs from crossing. It redraws and calls the listener
 * only when a value really changes. onDraw places the year labels above the thumbs, and onMeasure
 * reserves height for them.
 */
package com.fenraria.huho.presentation.view.custom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.Huho.R;
import com.fenraria.huho.presentation.Utils;

/**
 * Seek bar with two thumbs choosing an age range (whole years) between 18 and 60. Starts at the
 * 18-32 range the age dialog reports before the bar is moved.
 */
public class RangeSeekBar extends View {
    /**
     * Both valueToX and xToValue use these bounds, so changing them rescales the whole track.
     */
    public static final int ABSOLUTE_MIN = 18;
    public static final int ABSOLUTE_MAX = 60;

    public interface OnRangeSeekBarChangeListener {
        /**
         * Called from moveThumb, during touch handling, only when min or max actually changed.
         */
        void onRangeSeekBarValuesChanged(Integer minValue, Integer maxValue);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Besides the thumb size, this sets the inset at each end of the track, so thumbs at 18 or 60
     * stay fully inside the view.
     */
    private final int thumbRadius = Utils.dpToPx(12);
    private final int textSize = Utils.dpToPx(14);
    private final int accentColor;
    private int selectedMin = 18;
    private int selectedMax = 32;
    /** The thumb being dragged: 1 min, 2 max, 0 none. */
    private int pressedThumb;
    private OnRangeSeekBarChangeListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        accentColor = ContextCompat.getColor(context, R.color.colorAccent);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width, as in a horizontally scrolling parent, gets 200 dp; any other mode
        // takes the offered size. The height is one text row plus three radii, enough for a thumb
        // centred 1.5 radii below the text.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Utils.dpToPx(200) : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, textSize + thumbRadius * 3);
    }

    private float valueToX(int value) {
        // With a 400 px width and a 30 px radius, the track is 340 px long; value 39 is (39 - 18)
        // / 42 = 0.5 of it, so it sits at 30 + 170 = 200 px.
        return thumbRadius + (float) (value - ABSOLUTE_MIN) / (ABSOLUTE_MAX - ABSOLUTE_MIN) * (getWidth() - 2 * thumbRadius);
    }

    private int xToValue(float x) {
        // This is the inverse of valueToX. Math.max(1, ...) keeps the divisor positive when the
        // view is narrower than two radii, for example at width 0 before layout.
        float fraction = (x - thumbRadius) / Math.max(1, getWidth() - 2 * thumbRadius);
        // Rounding snaps to whole years. Continuing the example, x = 200 gives a fraction of 0.5
        // and 18 + 21 = 39.
        int value = ABSOLUTE_MIN + Math.round(fraction * (ABSOLUTE_MAX - ABSOLUTE_MIN));
        // Drags past either end stop at 18 or 60.
        return Math.max(ABSOLUTE_MIN, Math.min(ABSOLUTE_MAX, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track runs through the thumb centres; the text baselines are at textSize, above the
        // thumbs.
        float lineY = textSize + thumbRadius * 1.5f;
        float minX = valueToX(selectedMin);
        float maxX = valueToX(selectedMax);
        // The shared paint's colour is set before each part. The grey full track goes first so the
        // accent selection and the thumbs cover it, and the labels go last.
        paint.setStrokeWidth(Utils.dpToPx(3));
        paint.setColor(0xFFBDBDBD);
        canvas.drawLine(thumbRadius, lineY, getWidth() - thumbRadius, lineY, paint);
        paint.setColor(accentColor);
        canvas.drawLine(minX, lineY, maxX, lineY, paint);
        canvas.drawCircle(minX, lineY, thumbRadius, paint);
        canvas.drawCircle(maxX, lineY, thumbRadius, paint);
        paint.setColor(0xFF212121);
        // Labels are centred on each thumb because the text align was set to CENTER in the
        // constructor. When min equals max, the two labels overlap.
        canvas.drawText(String.valueOf(selectedMin), minX, textSize, paint);
        canvas.drawText(String.valueOf(selectedMax), maxX, textSize, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets a disabled bar pass the touch on without taking the gesture.
        if (!isEnabled()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb follows the finger; on a tie the one that can move that way.
                float toMin = Math.abs(event.getX() - valueToX(selectedMin));
                float toMax = Math.abs(event.getX() - valueToX(selectedMax));
                // A tie happens when both thumbs share a value. A finger to the left then takes
                // the min thumb and one to the right takes the max thumb, so the chosen thumb can
                // follow. For example, with both at 30, a touch at 25 moves min.
                pressedThumb = toMin < toMax || (toMin == toMax && event.getX() < valueToX(selectedMin)) ? 1 : 2;
                // This keeps a scrolling parent from taking the drag away mid-gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The chosen thumb jumps to the touch point right away, not only on the first
                // move.
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveThumb(event.getX());
                // After the reset, moveThumb changes nothing until the next ACTION_DOWN picks a
                // thumb again.
                pressedThumb = 0;
                return true;
        }
        // Other actions, such as extra pointers, get View's default handling.
        return super.onTouchEvent(event);
    }

    private void moveThumb(float x) {
        int value = xToValue(x);
        int oldMin = selectedMin;
        int oldMax = selectedMax;
        if (pressedThumb == 1) {
            // The thumbs may meet but never cross. With max at 32, dragging min to 40 leaves min
            // at 32.
            selectedMin = Math.min(value, selectedMax);
        } else if (pressedThumb == 2) {
            selectedMax = Math.max(value, selectedMin);
        }
        // Moves that stay within the same year neither redraw nor notify.
        if (oldMin != selectedMin || oldMax != selectedMax) {
            invalidate();
            if (listener != null) listener.onRangeSeekBarValuesChanged(selectedMin, selectedMax);
        }
    }
}
