/*
 * Shows a list of friend profiles in a RecyclerView, set up the same way as the contacts list. The
 * fragment registers itself as the presenter's view so the presenter can call showFriends and
 * showError. Nothing in it starts a load: it only shows what the presenter passes in while its
 * view is set.
 */
package com.fenraria.huho.presentation.view.fragment.friends;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Huho.R;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.exception.ErrorMessageFactory;
import com.fenraria.huho.presentation.models.Profile;
import com.fenraria.huho.presentation.presenter.FriendPresenter;
import com.fenraria.huho.presentation.view.adapters.FriendsListAdapter;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VKFragment extends BaseFragment implements FriendsView {

    @Inject
    FriendPresenter presenter;

    private List<String> friendIds = new ArrayList<>();
    @Bind(R.id.rv_list)
    RecyclerView recyclerView;
    FriendsListAdapter adapter;

    public static BaseFragment newInstance() {
        return new VKFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);
        ButterKnife.bind(this, rootView);
        // Runs after binding and before presenter.view is set, because presenter is null until
        // injection fills it.
        getComponent(MainComponent.class).injectVKFragment(this);
        presenter.view = this;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        adapter = new FriendsListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // After the first drag, the adapter's animationFinished flag is true and stays that way,
        // because this listener never resets it.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    adapter.animationFinished = true;
                }
            }
        });
        return rootView;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached in onDestroy, after onDestroyView has already cleared
        // recyclerView.
        presenter.detachView();
    }

    @Override
    public void showFriends(List<Profile> friends) {
        // Passes the profiles straight to the adapter created in onCreateView, so this must not be
        // called before that view exists.
        adapter.addProfiles(friends);
    }

    @Override
    public void showError(Exception exception) {
        ErrorMessageFactory.getErrorMessage(getActivity(), exception);
    }

}
