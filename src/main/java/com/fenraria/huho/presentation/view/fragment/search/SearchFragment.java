/*
 * Shows a search screen where typed text is sent to SearchPresenter and the matching profiles fill
 * a vertical list. The fragment is the view the presenter reports to, through showProfiles and
 * showError. It is also the SearchProfileInterface handed to the autocomplete adapter, which is
 * how the adapter can reach search. The presenter gets this view in onCreateView and onResume and
 * is detached in onPause, and the views bound in onCreateView are released in onDestroyView.
 */
package com.fenraria.huho.presentation.view.fragment.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Huho.R;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.exception.ErrorMessageFactory;
import com.fenraria.huho.presentation.models.Profile;
import com.fenraria.huho.presentation.presenter.SearchPresenter;
import com.fenraria.huho.presentation.view.adapters.AutoCompleteTextViewAdapter;
import com.fenraria.huho.presentation.view.adapters.SearchAdapter;
import com.fenraria.huho.presentation.view.custom.view.DelayAutoCompleteTextView;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import java.util.List;

import javax.inject.Inject;

public class SearchFragment extends BaseFragment implements SearchFragmentView, SearchProfileInterface {

    @Inject
    SearchPresenter presenter;
    public static SearchFragment newInstance() {
        return new SearchFragment();
    }
    SearchAdapter adapter;
    @Bind(R.id.rv_list)
    RecyclerView recyclerView;
    @Bind(R.id.searchbox)
    DelayAutoCompleteTextView searchBox;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the instance is retained across configuration changes, onCreate runs once while
        // onCreateView runs again for each new view, which is why all view setup lives there.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, view);

        AutoCompleteTextViewAdapter autoCompleteAdapter = new AutoCompleteTextViewAdapter(getActivity(), this);
        searchBox.setLoadingIndicator(progressBar);
        // Suggestions are filtered only after three characters are typed, the same limit that
        // search applies.
        searchBox.setThreshold(3);
        searchBox.setAdapter(autoCompleteAdapter);
        // Injection must come before the next line, which dereferences presenter; it runs again on
        // every view creation.
        getComponent(MainComponent.class).injectSearchFragment(this);
        presenter.view = this;


        adapter = new SearchAdapter((getActivity()));
        recyclerView.setAdapter(adapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The flag is set on the first drag, and nothing here clears it.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    adapter.animationsDone = true;
            }
        });

        searchBox.requestFocus();
        // Opens the keyboard on the focused search box so typing can start at once; onPause hides
        // it again.
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
        // Paired with onResume, which gives the presenter this view again.
        presenter.detachView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.view = this;
    }

    @Override
    public void search(String query) {
        // Queries shorter than three characters are dropped, so "ab" sends nothing and "abc" calls
        // the presenter.
        if (query.length() >= 3){
            presenter.search(query);
        }
    }

    @Override
    public void showError(Exception error) {
        showToast(ErrorMessageFactory.getErrorMessage(getActivity(), error));
    }

    @Override
    public void showProfiles(List<Profile> profiles){
        // The list content is replaced, not merged, and notifyDataSetChanged redraws every row.
        adapter.profiles.clear();
        adapter.profiles.clear();
        adapter.profiles.addAll(profiles);
        adapter.notifyDataSetChanged();
    }

}
