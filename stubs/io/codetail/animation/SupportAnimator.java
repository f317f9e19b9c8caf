/*
 * Stand-in for io.codetail's CircularReveal SupportAnimator, which is not served here. It wraps a
 * framework circular reveal; reverse() gives the reveal run back from the end to the start radius.
 */
package io.codetail.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.Interpolator;

public class SupportAnimator {
    private final View view;
    private final int centerX;
    private final int centerY;
    private final float startRadius;
    private final float endRadius;
    private final Animator animator;

    SupportAnimator(View view, int centerX, int centerY, float startRadius, float endRadius) {
        this.view = view;
        this.centerX = centerX;
        this.centerY = centerY;
        this.startRadius = startRadius;
        this.endRadius = endRadius;
        this.animator = android.view.ViewAnimationUtils.createCircularReveal(view, centerX, centerY,
                startRadius, endRadius);
    }

    public void setInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    public void setDuration(int duration) {
        animator.setDuration(duration);
    }

    public void start() {
        animator.start();
    }

    public SupportAnimator reverse() {
        SupportAnimator reverse = new SupportAnimator(view, centerX, centerY, endRadius, startRadius);
        reverse.animator.setInterpolator(animator.getInterpolator());
        reverse.animator.setDuration(animator.getDuration());
        return reverse;
    }

    public void addListener(final AnimatorListener listener) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd();
            }
        });
    }

    /**
     * Only the end is passed on; the library's listener also has start, cancel and repeat
     * callbacks.
     */
    public interface AnimatorListener {
        void onAnimationEnd();
    }
}
