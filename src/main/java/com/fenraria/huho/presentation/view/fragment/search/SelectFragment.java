/*
 * Lets the user pick profiles by searching and returns them to the calling activity. Typed text
 * reaches SearchPresenter through search. The results come back to showProfiles as autocomplete
 * suggestions, without the signed-in account, and a picked suggestion goes to the top of the
 * SelectAdapter list. The OK action puts the sorted selection into a result Intent and finishes
 * the activity. Injection and the account lookup happen in onCreate and view setup in
 * onViewCreated; the presenter is attached in onViewCreated and onResume and detached in onPause.
 */
package com.fenraria.huho.presentation.view.fragment.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Huho.R;
import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.exception.ErrorMessageFactory;
import com.fenraria.huho.presentation.models.Account;
import com.fenraria.huho.presentation.models.Profile;
import com.fenraria.huho.presentation.presenter.SearchPresenter;
import com.fenraria.huho.presentation.view.adapters.AutoCompleteTextViewAdapter;
import com.fenraria.huho.presentation.view.adapters.SelectAdapter;
import com.fenraria.huho.presentation.view.custom.view.DelayAutoCompleteTextView;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.FadeInAnimator;

public class SelectFragment extends BaseFragment implements View.OnClickListener, SearchFragmentView, SearchProfileInterface {

    @Inject
    SearchPresenter presenter;
    @Inject
    AccountManager accountManager;

    public static SelectFragment newInstance() {
        return new SelectFragment();
    }

    /**
     * Holds the chosen profiles shown in the list, while autoCompleteAdapter holds the current
     * suggestions.
     */
    SelectAdapter selectAdapter;
    AutoCompleteTextViewAdapter autoCompleteAdapter;

    @Bind(R.id.rv_list)
    RecyclerView recyclerView;
    @Bind(R.id.searchbox)
    DelayAutoCompleteTextView searchBox;
    @Bind(R.id.tv_count)
    TextView count;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Id of the signed-in account, used to keep it out of the suggestions; it stays -1 when
     * getAccount returns null.
     */
    private long currentUserId = -1;
    /**
     * Intent extra key under which the selected profiles are returned.
     */
    public static String paramList = "param_list";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the account lookup below, since accountManager is null until it is
        // injected.
        getComponent(MainComponent.class).injectSelectFragment(this);
        // Without this, onCreateOptionsMenu is not called and the OK action never appears.
        setHasOptionsMenu(true);
        Account account = accountManager.getAccount();
        if (account != null)
            currentUserId = account.accountId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_selection, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.view = this;


        selectAdapter = new SelectAdapter(getActivity());
        recyclerView.setAdapter(selectAdapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Fades items in as they are inserted, which the notifyItemInserted call in the click
        // listener triggers.
        recyclerView.setItemAnimator(new FadeInAnimator());
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // animationsLocked is set on the first drag, and nothing here resets it.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    selectAdapter.animationsLocked = true;
            }
        });

        autoCompleteAdapter = new AutoCompleteTextViewAdapter(getActivity(), this);
        searchBox.setLoadingIndicator(progressBar);
        // Suggestions are filtered only once three characters are typed.
        searchBox.setThreshold(3);
        searchBox.setAdapter(autoCompleteAdapter);
        searchBox.setOnItemClickListener((parent, view1, position, id) -> {
            // Add the picked profile on top unless it is already selected
            Profile profile = autoCompleteAdapter.profiles.get(position);
            // Duplicates are detected by id, not by object identity, so a profile already chosen
            // from an earlier search is still found.
            boolean alreadySelected = false;
            for (Profile p : selectAdapter.profiles) {
                if (p.id == profile.id) {
                    alreadySelected = true;
                    break;
                }
            }
            if (!alreadySelected){
                selectAdapter.profiles.add(0, profile);
                // Announcing a single insertion at index 0 lets the animator fade in just the new
                // row instead of redrawing the whole list.
                selectAdapter.notifyItemInserted(0);
            }
            // This runs even when nothing was added; with three profiles chosen the label reads
            // "3/100".
            count.setText(selectAdapter.getItemCount() + "/" + "100");
        });

        searchBox.requestFocus();
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Opens the keyboard on the focused search box; onPause hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
        // Paired with onResume, which attaches this fragment to the presenter again.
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
        // There is no length check here, so every query passed in goes to the presenter.
        presenter.search(query);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_ok, menu);
        MenuItem item =  menu.findItem(R.id.action_ok);
        // The listener is set on the item's action view, so a tap on it reaches onClick below.
        View actionView = item.getActionView();
        actionView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.action_ok:
                // An empty selection only shows an error toast. Otherwise the list goes out under
                // paramList with RESULT_OK, and the activity finishes so that its caller receives
                // the result.
                if (selectAdapter.sortProfiles().size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra(paramList, selectAdapter.sortProfiles());
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    showToast(getString(R.string.error_msg_chat_add));
                }
                break;
        }
    }

    @Override
    public void showError(Exception error) {
        showToast(ErrorMessageFactory.getErrorMessage(getActivity(), error));
    }

    @Override
    public void showProfiles(List<Profile> profiles){
        // Drops the signed-in account from the results before they are shown: with currentUserId
        // 42, ids 7, 42, 9 become 7, 9. The list is changed in place, so it must support removal.
        for (Iterator<Profile> i = profiles.iterator(); i.hasNext(); ) {
            Profile profile = i.next();
            if (profile.id == currentUserId)
                i.remove();
        }
        // Suggestions are replaced, not merged, and they are shown through the autocomplete
        // adapter rather than the recycler list.
        autoCompleteAdapter.profiles.clear();
        autoCompleteAdapter.profiles.addAll(profiles);
        autoCompleteAdapter.notifyDataSetChanged();
        recyclerView.stopScroll();
    }

}
