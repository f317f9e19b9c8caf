/*
 * startSearch stores an on-screen point and starts this activity with the window animation
 * switched off. onCreate builds the MainComponent and sets the title and toolbar. On first
 * creation it adds SearchFragment and, when a point was given, scales search_root up from that
 * point. The pivot math and the animation both run in a one-shot pre-draw listener, once the
 * root's screen position is known.
 */
package com.fenraria.huho.presentation.view.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

import com.Huho.R;
import com.fenraria.huho.presentation.di.HasComponent;
import com.fenraria.huho.presentation.di.components.DaggerMainComponent;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.view.activity.base.BaseActivity;
import com.fenraria.huho.presentation.view.fragment.search.SearchFragment;

/**
 * Hosts SearchFragment; on a fresh start the screen grows out of the on-screen point it was
 * opened from.
 */
public class SearchActivity extends BaseActivity implements HasComponent<MainComponent> {

    private MainComponent component;

    /**
     * @param pos on-screen {x, y} the screen grows from
     */
    public static void startSearch(int[] pos, Activity activity) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("reveal_start_location", pos);
        activity.startActivity(intent);
        // Zero for both animations turns off the default window transition, so the scale set up in
        // onCreate is the only entry effect.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public final MainComponent getComponent() {
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        component = DaggerMainComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(createActivityModule())
                .build();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setTitle(R.string.people_search);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Null when the intent carries no point; the animation is then skipped, but the fragment
        // is still added.
        final int[] pos = getIntent().getIntArrayExtra("reveal_start_location");
        if (savedInstanceState == null) {
            replaceFragment(SearchFragment.newInstance());
            if (pos != null) {
                final View root = findViewById(R.id.search_root);
                root.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        root.getViewTreeObserver().removeOnPreDrawListener(this);
                        int[] own = new int[2];
                        // The root's screen position is only valid after layout, which is why this
                        // step runs at pre-draw.
                        root.getLocationOnScreen(own);
                        // The pivot is relative to the view, so the root's own screen offset is
                        // subtracted. For example, a point at (540, 900) with the root at (0, 210)
                        // gives a pivot of (540, 690).
                        root.setPivotX(pos[0] - own[0]);
                        root.setPivotY(pos[1] - own[1]);
                        // The root starts at 10% of its size and grows to full size over 250 ms,
                        // slowing as it ends.
                        root.setScaleX(0.1f);
                        root.setScaleY(0.1f);
                        root.animate().scaleX(1f).scaleY(1f).setDuration(250)
                                .setInterpolator(new DecelerateInterpolator()).start();
                        // Returning true lets the first shrunken frame draw.
                        return true;
                    }
                });
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
