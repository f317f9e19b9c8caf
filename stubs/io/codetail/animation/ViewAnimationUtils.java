/*
 * Stand-in for io.codetail's CircularReveal ViewAnimationUtils, which is not served here. It hands
 * on to the framework's android.view.ViewAnimationUtils.
 */
package io.codetail.animation;

import android.view.View;

public final class ViewAnimationUtils {
    private ViewAnimationUtils() {
    }

    public static SupportAnimator createCircularReveal(View view, int centerX, int centerY,
            float startRadius, float endRadius) {
        return new SupportAnimator(view, centerX, centerY, startRadius, endRadius);
    }
}
