/*
 * Shows a three-column grid of profiles that loads more pages as the user scrolls, with floating
 * buttons that switch the filter between "A", "F" and "M". The presenter is injected in onCreate,
 * and the views are bound in onCreateView. onViewCreated then builds the grid, points
 * presenter.view at this fragment, and asks for page 0. The presenter answers through
 * hideProgress, showProfiles and showError. The fragment and the presenter share state through
 * public presenter fields: view, filter, page and freshInteractor. The profiles list is shared
 * with the adapter, so new pages reach the grid by appending to that list.
 */
package com.fenraria.huho.presentation.view.fragment.fresh;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Huho.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.exception.ErrorMessageFactory;
import com.fenraria.huho.presentation.models.Profile;
import com.fenraria.huho.presentation.presenter.FreshPresenter;
import com.fenraria.huho.presentation.view.adapters.FreshGridAdapter;
import com.fenraria.huho.presentation.view.custom.listeners.EndlessGridRecyclerOnScrollListener;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.ScaleInAnimator;

public class FreshFragment extends BaseFragment implements FreshView {

    /**
     * Set once per fragment instance in onCreate. Because the instance is retained, the same
     * presenter outlives each rotation.
     */
    @Inject
    FreshPresenter presenter;

    /**
     * Rebuilt on every onViewCreated around the profiles list; showProfiles and the filter
     * handlers assume it is non-null.
     */
    FreshGridAdapter adapter;
    /**
     * showProfiles appends to this list instead of handing each page to the adapter, so pages add
     * up until a filter button or a new view clears it.
     */
    private List<Profile> profiles = new ArrayList<>();

    @Bind(R.id.rvFresh)
    RecyclerView recyclerView;
    @Bind(R.id.menu_item1)
    FloatingActionButton fab_all;
    @Bind(R.id.menu_item2)
    FloatingActionButton fab_women;
    @Bind(R.id.menu_item3)
    FloatingActionButton fab_men;
    @Bind(R.id.menu)
    FloatingActionMenu fab_menu;

    @Bind(R.id.pbar)
    ProgressBar pbar;
    @Bind(R.id.emptyView)
    TextView emptyTextView;

    /**
     * Minimum vertical scroll, in pixels, per onScrolled call before the menu button reacts. For
     * example, dy = 3 changes nothing, dy = 10 hides it and dy = -10 shows it.
     */
    int scrollThreshold = 4;

    private Snackbar snackbar;

    public static FreshFragment newInstance() { return new FreshFragment();}

    public FreshFragment(){
        // A retained instance survives configuration changes: onCreate and onDestroy run once,
        // while onCreateView, onViewCreated and onDestroyView run again for each new view.
        setRetainInstance(true);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated, which uses presenter right away.
        getComponent(MainComponent.class).injectFreshFragment(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_fresh, container, false);

        // Binding here fills the view fields before onViewCreated uses them; onDestroyView unbinds them
        // again.
        ButterKnife.bind(this , v);

        return v;

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.clearOnScrollListeners();

        // Three columns stacked vertically; the same manager is handed to the scroll listener
        // below so it can track how far the grid has scrolled.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Tells RecyclerView that changes to the adapter's contents do not change its own size, so
        // it can skip a full relayout.
        recyclerView.setHasFixedSize(true);

        recyclerView.setItemAnimator(new ScaleInAnimator());
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        recyclerView.setOnScrollListener(new EndlessGridRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // current_page comes from the endless-scroll listener; the request uses whatever
                // presenter.filter is set at that moment.
                presenter.loadFresh(current_page);
            }

            @Override
            public void onScrollStateChanged(RecyclerView view, final int scrollState) {
                // Only the start of a drag sets the flag; other scroll states leave it as it is.
                if(scrollState == recyclerView.SCROLL_STATE_DRAGGING){
                    adapter.animationFinished = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Runs the base listener's own onScrolled handling before the menu button logic,
                // which this override would otherwise replace.
                super.onScrolled(view, dx, dy);

                // Hide or Show the FAB
                if (Math.abs(dy) > scrollThreshold) {
                    // Positive dy means the content moved up as the user scrolled down the list,
                    // so the button hides; scrolling back up shows it.
                    if (dy > 0) {
                        fab_menu.hideMenuButton(true);
                    } else {
                        fab_menu.showMenuButton(true);
                    }
                }
            }
        });

        // Built before the first load so showProfiles always has an adapter to notify. A new view
        // (the retained fragment after a rotation) starts again from page 0 with an empty list.
        profiles.clear();
        adapter = new FreshGridAdapter(getActivity(), profiles);
        recyclerView.setAdapter(adapter);

        showProgress();

        // The view is attached before loadFresh so the first callback can reach it. The filter
        // goes back to "A" for every new view, even when a filter button had chosen another one
        // earlier.
        presenter.view = this;
        presenter.filter = "A";
        presenter.loadFresh(0);

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields. showProgress and hideProgress check pbar for null because
        // delayed callbacks can arrive after this.
        ButterKnife.unbind(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stop pending loads and detach this view from the presenter
        presenter.freshInteractor.unsubscribe();
        presenter.view = null;
        // Only a snackbar still on screen is dismissed; one the user already dismissed is left
        // alone.
        if(snackbar != null && snackbar.isShown()){
            snackbar.dismiss();
        }
    }

    @OnClick(R.id.menu_item1)
    void onAllButtonClick(){
        // Flips the menu's open state with animation, closing the menu the user just tapped into.
        fab_menu.toggle(true);
        // A page still loading for the old filter is dropped and the adapter cleared at once; the
        // new filter and reload run 500 ms later, if the screen is still there.
        presenter.freshInteractor.unsubscribe();
        adapter.clear();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment can be detached within the 500 ms, and then showProgress and the
                // load are skipped.
                if (!isAdded()) return;
                showProgress();
                presenter.filter = "A";
                presenter.loadFresh(0);
            }
        }, 500);

    }

    @OnClick(R.id.menu_item2)
    void onWomenButtonClick(){
        fab_menu.toggle(true);
        // Same steps as onAllButtonClick, with filter "F".
        presenter.freshInteractor.unsubscribe();
        adapter.clear();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) return;
                showProgress();
                presenter.filter = "F";
                presenter.loadFresh(0);
            }
        }, 500);
    }

    @OnClick(R.id.menu_item3)
    void onMenButtonClick(){
        fab_menu.toggle(true);
        // Same steps as onAllButtonClick, with filter "M".
        presenter.freshInteractor.unsubscribe();
        adapter.clear();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) return;
                showProgress();
                presenter.filter = "M";
                presenter.loadFresh(0);
            }
        }, 500);
    }

    final void showProgress(){

        // isAdded guards against calls after the fragment is detached, and the null check covers
        // the time after unbind.
        if (isAdded() && pbar != null) {
            // Fades the bar in over 300 ms instead of changing its visibility, so it keeps its
            // place in the layout.
            pbar.animate().alpha(1.0f).setDuration(300).start();
        }
    }

    @Override
    public final void hideProgress() {
        if (isAdded() && pbar != null) {
            pbar.animate().alpha(0.0f).setDuration(300).start();
        }
    }

    @Override
    public final void showProfiles(List<Profile> profiles) {
        // Hides the empty message on any result, even an empty page.
        emptyTextView.setVisibility(View.GONE);
        // The adapter was built on this list, so appending is enough. For example, page 0 with 20
        // profiles and then page 1 with 20 leave 40 cells.
        this.profiles.addAll(profiles);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void showError(Exception exception) {
        // The empty message appears only when the grid has no items. Its text is set in every
        // case, so it is ready if the grid empties later.
        if(adapter.getItemCount() == 0){
            emptyTextView.setVisibility(View.VISIBLE);
        }
        emptyTextView.setText(getString(R.string.cannot_retrieve));

       // Kept in a field so onDestroy can reach it after the view goes away.
       snackbar = Snackbar.make(fab_menu, ErrorMessageFactory.getErrorMessage(getActivity(), exception), Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.try_again, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry asks again for the page that failed, under the current
                        // presenter.filter.
                        presenter.loadFresh(presenter.page);
                    }
                });
        snackbar.show();
    }
}
