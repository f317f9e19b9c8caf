/*
 * Lays out its children in a square whose side follows the width it is offered. The four
 * constructors only forward to FrameLayout, so the view can be created in code or inflated from
 * XML, with or without style attributes.
 */
package com.fenraria.huho.presentation.view.custom.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquaredFrameLayout extends FrameLayout {
  public SquaredFrameLayout(Context context) {
    super(context);
  }

  public SquaredFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SquaredFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public SquaredFrameLayout(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  // The width spec is used for both dimensions to keep the layout square.
  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // For example, an exact width of 300px also becomes an exact height of 300px, whatever height
    // the parent offered.
    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
  }
}
