/*
 * Moves a FloatingActionMenu out of the way of Snackbars in the same CoordinatorLayout. When a
 * SnackbarLayout sibling moves, onDependentViewChanged scans all of the child's dependencies for
 * snackbars that overlap it and takes the largest upward offset. It then either animates or sets
 * the menu's translation, and it records the value in lastTranslation so that an unchanged offset
 * is skipped.
 */
package com.fenraria.huho.presentation.view.custom.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.CoordinatorLayout.Behavior;
import android.support.design.widget.Snackbar.SnackbarLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import com.github.clans.fab.FloatingActionMenu;

import java.util.List;

public class FloatingActionMenuBehavior extends Behavior<View> {

    /**
     * Offset last applied to the child, starting at 0. Each new result is compared with it to skip
     * repeat work and to decide whether to animate.
     */
    private float lastTranslation;

    public FloatingActionMenuBehavior(Context context, AttributeSet attrs) {
    }

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof SnackbarLayout;
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Only FloatingActionMenu children are moved; for any other child this method changes
        // nothing.
        if (child instanceof FloatingActionMenu && dependency instanceof SnackbarLayout) {

            float translation = 0;
            List<View> dependencies = parent.getDependencies(child);
            int size = dependencies.size();
            for (int i = 0; i < size; i++) {
                View view = dependencies.get(i);
                if (view instanceof SnackbarLayout && parent.doViewsOverlap(child, view)) {
                    // The most negative offset of all overlapping snackbars wins, and snackbars
                    // that don't overlap leave translation at 0.
                    translation = Math.min(translation, ViewCompat.getTranslationY(view) - view.getHeight());
                }
            }
            if (translation != lastTranslation) {
                // Cancels any running animation so that it can't overwrite the new value.
                ViewCompat.animate(child).cancel();

                // A jump of exactly the snackbar height, e.g. 0 to -48, is animated; any other
                // difference is set directly.
                if (Math.abs(translation - lastTranslation) == dependency.getHeight()) {
                    ViewCompat.animate(child).translationY(translation).setListener(null);
                } else {
                    ViewCompat.setTranslationY(child, translation);
                }
                lastTranslation = translation;
            }
        }
        // Returns false in every case, so the coordinator is never told that the child's position
        // changed.
        return false;
    }
}
