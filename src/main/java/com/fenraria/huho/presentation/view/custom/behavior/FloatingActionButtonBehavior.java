/*
 * Lifts a FloatingActionButton above a Snackbar in the same CoordinatorLayout, using the same
 * offset rule as the bottom bar: layoutDependsOn picks SnackbarLayout siblings, and
 * onDependentViewChanged moves the button whenever one of them moves.
 */
package com.fenraria.huho.presentation.view.custom.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.CoordinatorLayout.Behavior;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar.SnackbarLayout;
import android.util.AttributeSet;
import android.view.View;

public class FloatingActionButtonBehavior extends Behavior<FloatingActionButton> {

    public FloatingActionButtonBehavior(Context context, AttributeSet attrs) {
    }

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        return dependency instanceof SnackbarLayout;
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        // Capped at 0 so the button only rises. A 48px snackbar at translation 0 gives -48, and
        // one halfway out (translation 24) gives -24.
        float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
        child.setTranslationY(translationY);
        return true;
    }
}
