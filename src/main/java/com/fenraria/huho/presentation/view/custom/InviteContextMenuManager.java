/*
 * Keeps at most one InviteContextMenu on screen through a process-wide singleton, and animates it
 * in and out. show adds the menu to the activity's content view, waits for its first layout,
 * places it above the tapped view and scales it up. If a menu already exists, show closes it
 * instead. dismiss scales the menu down and removes it. The menu field is cleared only when the
 * menu detaches from its window, and that is what lets the next show build a new one. As a
 * RecyclerView scroll listener, it dismisses the menu and moves it with the scroll.
 */
package com.fenraria.huho.presentation.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.fenraria.huho.presentation.Utils;
import com.fenraria.huho.presentation.view.custom.InviteContextMenu.InviteContextMenuType;
import com.fenraria.huho.presentation.view.custom.InviteContextMenu.OnInviteContextMenuItemClickListener;

public class InviteContextMenuManager extends RecyclerView.OnScrollListener implements View.OnAttachStateChangeListener {
    /**
     * Created on the first getInstance call, with no locking. Its fields are shared by every
     * screen that uses the manager.
     */
    private static InviteContextMenuManager instance;

    public static InviteContextMenuManager getInstance() {
        if (instance == null) {
            instance = new InviteContextMenuManager();
        }
        return instance;
    }

    private InviteContextMenuManager() {
    }

    /**
     * opening is set in show and cleared when the scale-up ends. dismissing blocks repeated
     * dismiss calls until the scale-down ends.
     */
    boolean opening;
    boolean dismissing;
    /**
     * Stays non-null from show until the menu detaches, not just until dismiss starts. During the
     * close animation, show therefore calls dismiss again instead of opening a new menu.
     */
    InviteContextMenu menu;

    public final void show(final View view, int position, OnInviteContextMenuItemClickListener menuItemClickListener, InviteContextMenuType type) {
        // A second show while a menu exists closes it, whatever view or position is passed.
        if (menu == null) {
            if (opening) return;
            opening = true;
            menu = new InviteContextMenu(view.getContext(), type);
            menu.position = position;
            menu.addOnAttachStateChangeListener(this);
            menu.setOnInviteMenuItemClickListener(menuItemClickListener);
            // Adding the menu to the activity's content frame lets it overlay the whole screen
            // rather than sit inside the list.
            ViewGroup contentView = (ViewGroup) view.getRootView().findViewById(android.R.id.content);
            contentView.addView(menu);
            ViewTreeObserver observer = menu.getViewTreeObserver();
            // Width and height are zero until layout, so placement waits for the first pre-draw.
            // The listener removes itself, so it runs only once.
            observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    menu.getViewTreeObserver().removeOnPreDrawListener(this);
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    int margin = Utils.dpToPx(16);
                    // Example: for a view at screen x 300 and y 800, with a menu 720 wide and 400
                    // high, this gives x 60 and y 400 minus margin. The menu's bottom edge then
                    // sits margin pixels above the view's top.
                    menu.setTranslationX(location[0] - menu.getWidth() / 3);
                    menu.setTranslationY(location[1] - menu.getHeight() - margin);
                    // A pivot at the bottom centre makes the menu grow out of the point closest to
                    // the view.
                    menu.setPivotX(menu.getWidth() / 2);
                    menu.setPivotY(menu.getHeight());
                    menu.setScaleX(0.1f);
                    menu.setScaleY(0.1f);
                    menu.animate().scaleX(1).scaleY(1).setDuration(150)
                            .setInterpolator(new OvershootInterpolator()).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            opening = false;
                        }
                    });
                    // Returning false cancels this draw pass, so the menu is never drawn in its
                    // unplaced position.
                    return false;
                }
            });
        } else {
            dismiss();
        }

    }

    /**
     * Needs a non-null menu, because menu is read without a check. show and onScrolled only call
     * this while menu is set.
     */
    public final void dismiss() {
        if (dismissing) return;
        dismissing = true;
        menu.setPivotX(menu.getWidth() / 2);
        menu.setPivotY(menu.getHeight());
        // Scales down after a 100 ms delay. The end callback removes the view, and the detach
        // callback then clears menu.
        menu.animate().scaleX(0.1f).scaleY(0.1f).setDuration(150)
                .setInterpolator(new AccelerateInterpolator()).setStartDelay(100).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // menu may already be null here if the menu left its window during the delay or
                // the animation.
                if (menu != null) {
                    ((ViewGroup) menu.getParent()).removeView(menu);
                }
                dismissing = false;
            }
        });
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (menu != null) {
            dismiss();
            // Repeated scroll events only move the menu, because the dismissing flag turns the
            // later dismiss calls into no-ops. For example, a dy of 30 moves the menu up 30
            // pixels, so it follows its item while it shrinks.
            menu.setTranslationY(menu.getTranslationY() - dy);
        }
    }


    @Override
    public void onViewAttachedToWindow(View v) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // menu is dropped on detach, not in dismiss, so the menu leaving its window for any reason
        // lets the next show create a fresh one.
        menu = null;
    }
}
