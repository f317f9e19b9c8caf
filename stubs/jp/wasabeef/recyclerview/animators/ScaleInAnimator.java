// Stand-in for jp.wasabeef recyclerview-animators' ScaleInAnimator (only an androidx build is served):
// added items grow from nothing to full size.
package jp.wasabeef.recyclerview.animators;

import android.view.View;
import android.view.ViewPropertyAnimator;

public class ScaleInAnimator extends InAnimator {
    @Override
    void hide(View view) {
        view.setScaleX(0f);
        view.setScaleY(0f);
    }

    @Override
    ViewPropertyAnimator show(ViewPropertyAnimator animator) {
        return animator.scaleX(1f).scaleY(1f);
    }

    @Override
    void reset(View view) {
        view.setScaleX(1f);
        view.setScaleY(1f);
    }
}
