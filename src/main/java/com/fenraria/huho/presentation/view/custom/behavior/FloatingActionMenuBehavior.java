package com.fenraria.huho.presentation.view.custom.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.CoordinatorLayout.Behavior;
import android.support.design.widget.Snackbar.SnackbarLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.util.AttributeSet;
import android.view.View;

import com.github.clans.fab.FloatingActionMenu;

import java.util.List;

public class FloatingActionMenuBehavior extends Behavior<View> {

    private float lastTranslation;

    public FloatingActionMenuBehavior(Context context, AttributeSet attrs) {
    }

    @Override
    public final boolean a_(View dependency) {
        boolean dependencyCriteria = dependency instanceof SnackbarLayout;
        return dependencyCriteria;
    }

    @Override
    public final boolean b(CoordinatorLayout parent, View child, View dependency) {
        // The child is typed as View, so this check guards non-menu children; those are left
        // untouched and false is returned.
        if (child instanceof FloatingActionMenu && dependency instanceof SnackbarLayout) {

            float translation = 0;
            List<View> dependencies = parent.a(child);
            int size = dependencies.size();
            for (int i = 0; i < size; i++) {
                View view = dependencies.get(i);
                if (view instanceof SnackbarLayout && parent.a(child, view)) {
                    // Keeps the largest upward lift over all qualifying snackbars; it starts at 0,
                    // so the result is never positive.
                    translation = Math.min(translation, ViewCompat.p(view) - view.getHeight());
                }
            }
            // lastTranslation holds the offset last applied, so unchanged values do no work.
            if (translation != lastTranslation) {
                ViewCompat.s(child).a();

                // A jump of exactly the snackbar height, e.g. 0 to -48, goes through the
                // ViewCompat.s chain; any other difference is set directly through ViewCompat.b.
                if (Math.abs(translation - lastTranslation) == dependency.getHeight()) {
                    ViewCompat.s(child).c(translation).a((ViewPropertyAnimatorListener) null);
                } else {
                    ViewCompat.b(child, translation);
                }
                lastTranslation = translation;
            }
        }
        return false;
    }
}
