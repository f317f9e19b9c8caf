/*
 * onCreate injects the activity, builds the MainComponent, binds the views, sets the title from
 * the intent and adds SelectFragment. On first creation it then scales contentRoot up from its top
 * with the toolbar shadow off. onBackPressed replaces the default back with a slide-down of
 * contentRoot, and finishes the activity only when the slide ends. The toolbar elevation is zero
 * during both animations and is set back to 8 dp only after the entry animation.
 */
package com.fenraria.huho.presentation.view.activity.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Huho.R;
import com.fenraria.huho.presentation.Utils;
import com.fenraria.huho.presentation.di.HasComponent;
import com.fenraria.huho.presentation.di.components.DaggerMainComponent;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.view.activity.base.BaseActivity;
import com.fenraria.huho.presentation.view.fragment.search.SelectFragment;

/**
 * Shows SelectFragment under the given title with its own scale-in entry and slide-down exit
 * animations. The picked profiles come back as an ArrayList under SelectFragment.paramList with
 * RESULT_OK.
 */
public class SelectionActivity extends BaseActivity implements HasComponent {

    /**
     * Filled by ButterKnife.bind in onCreate, so this is null before that call.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.content)
    FrameLayout contentRoot;
    /**
     * Pivot for the entry scale. It is never changed here, so the content grows from its top edge.
     */
    int pivotY = 0;
    /**
     * Returned by getComponent; it is null until onCreate builds it.
     */
    private MainComponent component;

    /**
     * HasComponent is implemented without a type argument, so callers receive an Object and must
     * cast it to MainComponent.
     */
    @Override
    public final Object getComponent() {
        return component;
    }

    /**
     * The title extra is read back in onCreate and becomes the activity title.
     */
    public static Intent createIntent(String title, Context context) {
        Intent intent = new Intent(context, SelectionActivity.class);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getApplicationComponent().injectSelectionActivity(this);
        component = DaggerMainComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(createActivityModule())
                .build();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Must come after setContentView, because the views are looked up in the inflated layout;
        // toolbar and contentRoot are used right after this.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getIntent().getStringExtra("title"));
        // Unlike the animation below, this runs on every creation, including after recreation.
        replaceFragment(SelectFragment.newInstance());
        // The entry animation runs only on first creation, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            contentRoot.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Waiting for pre-draw means contentRoot is laid out before scaling. The
                    // listener is removed first because pre-draw fires before every frame.
                    contentRoot.getViewTreeObserver().removeOnPreDrawListener(this);
                    // The toolbar has no shadow while the content grows beneath it.
                    ViewCompat.setElevation(toolbar, 0f);
                    contentRoot.setScaleY(0.1f);
                    contentRoot.setPivotY(pivotY);
                    // Scales the content from 10% to full height over 200 ms.
                    contentRoot.animate().scaleY(1f).setDuration(200).setInterpolator(new AccelerateInterpolator())
                            .setListener(new AnimatorListenerAdapter() {

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // 8 dp is converted to pixels by Utils.dpToPx, so the shadow
                                    // only comes back once the entry has finished.
                                    ViewCompat.setElevation(toolbar, Utils.dpToPx(8));
                                }
                            })
                            .start();

                    // Returning true lets this frame draw.
                    return true;
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so all menu items count as handled here.
        return true;
    }

    @Override
    public void onBackPressed() {
        // The shadow is removed before the slide so it does not hang over the moving content.
        // Moving by Utils.getScreenHeight takes a full-screen content view completely off the
        // bottom edge.
        ViewCompat.setElevation(toolbar, 0);
        // Slides the content down by the full screen height over 200 ms before finishing.
        contentRoot.animate().translationY(Utils.getScreenHeight(this)).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Calls the base back handling directly, because calling this class's
                // onBackPressed would restart the slide.
                SelectionActivity.super.onBackPressed();
                // Zero resources suppress the window exit animation, so only the slide is seen.
                overridePendingTransition(0, 0);
            }
        }).start();
    }
}
