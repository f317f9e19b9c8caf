// Stand-in for jp.wasabeef recyclerview-animators' FadeInAnimator (only an androidx build is served):
// added items fade in from transparent.
package jp.wasabeef.recyclerview.animators;

import android.view.View;
import android.view.ViewPropertyAnimator;

public class FadeInAnimator extends InAnimator {
    @Override
    void hide(View view) {
        view.setAlpha(0f);
    }

    @Override
    ViewPropertyAnimator show(ViewPropertyAnimator animator) {
        return animator.alpha(1f);
    }

    @Override
    void reset(View view) {
        view.setAlpha(1f);
    }
}
