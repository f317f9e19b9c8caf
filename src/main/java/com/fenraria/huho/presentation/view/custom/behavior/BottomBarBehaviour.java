/*
 * Keeps a RelativeLayout bar above any Snackbar in the same CoordinatorLayout. The coordinator
 * asks layoutDependsOn whether a sibling is a SnackbarLayout, calls onDependentViewChanged each
 * time that snackbar moves so the bar shifts up, and calls onDependentViewRemoved once the
 * snackbar is gone so the bar drops back.
 */
package com.fenraria.huho.presentation.view.custom.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.CoordinatorLayout.Behavior;
import android.support.design.widget.Snackbar.SnackbarLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class BottomBarBehaviour extends Behavior<RelativeLayout> {

    public BottomBarBehaviour(Context context, AttributeSet attrs) {
    }

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, RelativeLayout child, View dependency) {
        return dependency instanceof SnackbarLayout;
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, RelativeLayout bar, View dependency) {
        // The offset is the snackbar's slide offset minus its height, capped at 0 so the bar only
        // moves up. A 48px snackbar fully shown (translation 0) gives -48; slid down by 48 it
        // gives 0.
        float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
        bar.setTranslationY(translationY);
        // Returning true tells the coordinator that the child's position changed.
        return true;
    }

    @Override
    public final void onDependentViewRemoved(CoordinatorLayout parent, RelativeLayout child, View dependency) {
        super.onDependentViewRemoved(parent, child, dependency);
        // Without this reset the bar would stay lifted by the last offset after the snackbar is
        // dismissed.
        child.setTranslationY(0);
    }
}
