/*
 * startPostList packs the caller's x, a user id and a list type into the intent. onCreate builds
 * the MainComponent before super.onCreate, titles the screen from the type, and sets the toolbar.
 * On first creation it adds PostListFragment and runs a one-time scale animation that grows the
 * content from (x, 0). A recreated activity skips both steps, so it keeps the restored fragment
 * and does not replay the animation.
 */
package com.fenraria.huho.presentation.view.activity.profile;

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
import com.fenraria.huho.presentation.view.fragment.postlist.PostListFragment;

/**
 * Shows one user's followers ("FE") or following ("FI") in a PostListFragment; on a fresh start
 * the list grows out of the x position it was opened from.
 */
public class PostListActivity extends BaseActivity implements HasComponent<MainComponent> {

    private MainComponent component;

    /**
     * x is used as is for the pivot inside the content view; it is not converted from screen to
     * view coordinates.
     */
    public static void startPostList(int x, Activity activity, long userId, String type) {
        Intent intent = new Intent(activity, PostListActivity.class);
        intent.putExtra("start_x", x);
        intent.putExtra("user_id", userId);
        intent.putExtra("type", type);
        activity.startActivity(intent);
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
        setContentView(R.layout.activity_container);
        // Only the exact string FI gives the following title. Any other value, including a missing
        // extra, shows followers.
        String type = getIntent().getStringExtra("type");
        setTitle("FI".equals(type) ? R.string.following : R.string.followers);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (savedInstanceState == null) {
            // A missing user_id reaches the fragment as -1, and the last argument here is always
            // 0L.
            replaceFragment(PostListFragment.newInstance(getIntent().getLongExtra("user_id", -1), type, 0L));
            // Defaults to 0, so without the extra the list grows from the top-left corner.
            final int x = getIntent().getIntExtra("start_x", 0);
            final View root = findViewById(R.id.content);
            root.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removed at once so the setup runs for the first frame only, since pre-draw
                    // fires before every frame.
                    root.getViewTreeObserver().removeOnPreDrawListener(this);
                    // With pivot (x, 0) and scale 0.1, the content starts at a tenth of its size,
                    // pinned at x on the top edge. It grows to full size over 250 ms and slows
                    // toward the end. For example, with x = 300 the point 300 px from the left of
                    // the top edge stays put while the rest spreads out from it.
                    root.setPivotX(x);
                    root.setPivotY(0);
                    root.setScaleX(0.1f);
                    root.setScaleY(0.1f);
                    root.animate().scaleX(1f).scaleY(1f).setDuration(250)
                            .setInterpolator(new DecelerateInterpolator()).start();
                    // Returning true lets this first frame draw in its shrunken state.
                    return true;
                }
            });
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
