/*
 * Connects ChatActivity to its layout, binding each view by id into the activity's field of the
 * same name. It also hangs debounced click listeners on the camera button, the gallery button and
 * the reveal root, and each listener forwards to the matching activity handler. bind must run
 * after the content view is set, because findRequiredView looks the ids up in it. unbind clears
 * the same fields.
 */
package com.fenraria.huho.presentation.view.activity.chat;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Huho.R;

/**
 * The type bound T lets the same binder serve ChatActivity and any subclass, so the field and
 * method references compile against the subclass too.
 */
public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is paired with a cast to the field's declared type. The quoted text names the
    // field, and for views with a handler the method too, so a missing or mistyped view can be
    // reported by name.
    view = finder.findRequiredView(source, R.id.vRevealBackground, "field 'vRevealBackground'");
    target.vRevealBackground = finder.castView(view, R.id.vRevealBackground, "field 'vRevealBackground'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.subtitle, "field 'subtitle'");
    target.subtitle = finder.castView(view, R.id.subtitle, "field 'subtitle'");
    view = finder.findRequiredView(source, R.id.btn_menu_camera, "field 'menu_camera' and method 'onCameraClick'");
    target.menu_camera = finder.castView(view, R.id.btn_menu_camera, "field 'menu_camera'");
    // The listener is attached to the same view that was cast into the field. A
    // DebouncingOnClickListener drops a second tap that arrives too soon after the first, so a
    // double tap opens or closes the panel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCameraClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_menu_gallery, "field 'menu_gallery' and method 'onGalleryClick'");
    target.menu_gallery = finder.castView(view, R.id.btn_menu_gallery, "field 'menu_gallery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGalleryClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.reveal_items, "field 'mRevealView'");
    target.mRevealView = finder.castView(view, R.id.reveal_items, "field 'mRevealView'");
    view = finder.findRequiredView(source, R.id.reveal_root, "field 'revealFrameLayout' and method 'onRevealLayoutClick'");
    target.revealFrameLayout = finder.castView(view, R.id.reveal_root, "field 'revealFrameLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The reveal root's handler takes no argument, so the clicked view is not passed on.
        target.onRevealLayoutClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped. The click listeners stay registered on the views.
    target.vRevealBackground = null;
    target.toolbar = null;
    target.title = null;
    target.subtitle = null;
    target.menu_camera = null;
    target.menu_gallery = null;
    target.mRevealView = null;
    target.revealFrameLayout = null;
  }
}
