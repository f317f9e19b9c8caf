package com.fenraria.huho.presentation.view.fragment.online;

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
import com.fenraria.huho.presentation.presenter.OnlinePresenter;
import com.fenraria.huho.presentation.view.adapters.OnlineGridAdapter;
import com.fenraria.huho.presentation.view.custom.listeners.EndlessGridRecyclerOnScrollListener;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.ScaleInAnimator;

/**
 * Shows profiles in a three-column staggered grid. It loads more pages as the list scrolls, and
 * the floating menu buttons reload it with a different gender filter.
 */
public class OnlineFragment extends BaseFragment implements OnlineView {

    /**
     * Scroll deltas of 4 px or less leave the floating menu alone. Downward scrolls (dy > 0) hide
     * its button and upward ones show it.
     */
    int scrollThreshold = 4;
    @Bind(R.id.rvFresh)
    RecyclerView recyclerView;
    @Bind(R.id.emptyView)
    TextView emptyTextView;
    @Bind(R.id.pbar)
    ProgressBar pbar;
    @Bind(R.id.menu_item1)
    FloatingActionButton fab_all;
    @Bind(R.id.menu_item3)
    FloatingActionButton fab_men;
    @Bind(R.id.menu_item2)
    FloatingActionButton fab_women;
    @Bind(R.id.menu)
    FloatingActionMenu fab_menu;
    @Inject
    OnlinePresenter presenter;
    OnlineGridAdapter adapter;
    private Snackbar snackbar;
    /**
     * showProfiles only ever appends to this list, so each loaded page adds to what is already
     * held.
     */
    private List<Profile> profiles = new ArrayList<>();

    public OnlineFragment() {
        // required empty constructor
    }

    /**
     * Fragment factory method
     *
     * @return new instance of this fragment
     */
    public static BaseFragment newInstance() {
        return new OnlineFragment();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(MainComponent.class).injectOnlineFragment(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_fresh, container, false);
        ButterKnife.bind(this, view);
        // The presenter is used further down in this method, so it must be injected before that
        // point.
        getComponent(MainComponent.class).injectOnlineFragment(this);
        recyclerView.clearOnScrollListeners();
        final StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new ScaleInAnimator());
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        recyclerView.setOnScrollListener(new EndlessGridRecyclerOnScrollListener(mLayoutManager) {

            @Override
            public void onLoadMore(int current_page) {
                presenter.loadPage(current_page);
            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    adapter.initialLoadDone = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (Math.abs(dy) > scrollThreshold) {
                    if (dy > 0) {
                        fab_menu.hideMenuButton(true);
                    } else {
                        fab_menu.showMenuButton(true);
                    }
                }
            }
        });
        // A view made again for this fragment starts from page 0 with an empty list.
        profiles.clear();
        adapter = new OnlineGridAdapter(getActivity(), profiles);
        recyclerView.setAdapter(adapter);
        showProgress(); // show animated spinner
        // Set before the first loadPage so results have a view to reach. onDestroy sets it back to null.
        presenter.view = this; // set the presenters view
        // Paging starts at 0. The filter buttons also restart from page 0; the snackbar retry asks
        // again for the page that failed.
        presenter.loadPage(0);
        return view;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // A page still loading would reach the unbound views; onCreateView loads again.
        presenter.interactor.unsubscribe();
        ButterKnife.unbind(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the running request and detaches the view, so a late result or error no longer
        // calls back into this fragment.
        presenter.interactor.unsubscribe();
        presenter.view = null;
        // snackbar stays null until the first error.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    /**
     * Closes the menu, drops a page still loading for the old filter and clears the grid at once.
     * After 500 ms, if the screen is still there, it shows the spinner, sets the filter and reloads
     * from page 0. The men and women buttons follow the same pattern.
     */
    @OnClick(R.id.menu_item1)
    void onAllButtonClick() {
        fab_menu.toggle(true);
        presenter.interactor.unsubscribe();
        adapter.clear();
        // new Handler() uses the looper of the click thread, so the delayed block runs on the main
        // thread.
        new Handler().postDelayed(() -> {
            if (!isAdded()) return;
            showProgress(); // show progress
            presenter.gender = "A";
            presenter.loadPage(0);
        }, 500);
    }

    @OnClick(R.id.menu_item3)
    void onMenButtonClick() {
        fab_menu.toggle(true);
        presenter.interactor.unsubscribe();
        adapter.clear();

        new Handler().postDelayed(() -> {
            if (!isAdded()) return;
            showProgress(); // show progress
            presenter.gender = "M";
            presenter.loadPage(0);
        }, 500);
    }

    @OnClick(R.id.menu_item2)
    void onWomenButtonClick() {
        fab_menu.toggle(true);
        presenter.interactor.unsubscribe();
        adapter.clear();
        new Handler().postDelayed(() -> {
            if (!isAdded()) return;
            showProgress(); // show progress
            presenter.gender = "F";
            presenter.loadPage(0);
        }, 500);
    }

    final void showProgress() {
        // ButterKnife.unbind sets pbar to null, so this check lets a late call do nothing instead
        // of failing.
        if (isAdded() && pbar != null)
            pbar.animate().alpha(1).setDuration(300).start();
    }

    @Override
    public final void hideProgress() {
        if (isAdded() && pbar != null)
            pbar.animate().alpha(0).setDuration(300).start();
    }

    @Override
    public final void showProfiles(List<Profile> profiles) {
        emptyTextView.setVisibility(View.GONE); // make sure empty text view is
        // hidden
        this.profiles.addAll(profiles);
        adapter.notifyDataSetChanged();
    }


    @Override
    public final void showError(Exception ex) {
        // The empty text only shows when nothing has loaded yet. With profiles on screen, only the
        // snackbar appears.
        if (adapter.getItemCount() == 0) {
            emptyTextView.setVisibility(View.VISIBLE);
        }

        emptyTextView.setText(getString(R.string.cannot_retrieve));
        // Retry asks again for the page that failed, with whatever gender filter the presenter
        // currently holds. The reference is kept so onDestroy can act on the snackbar.
        snackbar = Snackbar.make(fab_menu, ErrorMessageFactory.getErrorMessage(getActivity(), ex), Snackbar.LENGTH_INDEFINITE).setAction(R.string.try_again, v -> presenter
                .loadPage(presenter.page));
        snackbar.show();
    }

}
