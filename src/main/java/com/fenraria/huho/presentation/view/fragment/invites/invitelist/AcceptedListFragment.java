package com.fenraria.huho.presentation.view.fragment.invites.invitelist;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Huho.R;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.exception.ErrorMessageFactory;
import com.fenraria.huho.presentation.models.Invite;
import com.fenraria.huho.presentation.presenter.AcceptedListPresenter;
import com.fenraria.huho.presentation.presenter.AcceptedListPresenter.AcceptedListSubscriber;
import com.fenraria.huho.presentation.presenter.AcceptedListPresenter.InviteReplySubscriber;
import com.fenraria.huho.presentation.view.adapters.AcceptedListAdapter;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.FadeInAnimator;

/**
 * Lists the invites of one invite group. A completed reply sets RESULT_OK on the hosting activity
 * and finishes it.
 */
public class AcceptedListFragment extends BaseFragment
        implements AcceptedListAdapter.OnItemClickListener, AcceptedListView {

    @Inject AcceptedListPresenter presenter;

    @Bind(R.id.rv_list) RecyclerView recyclerView;

    AcceptedListAdapter adapter;
    private long inviteGroup;

    /**
     * The group id goes into the arguments under "invite_group", and onCreate reads it back from
     * that same key, so both places must use the same string.
     */
    public static BaseFragment newInstance(long inviteGroup) {
        AcceptedListFragment f = new AcceptedListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("invite_group", inviteGroup);
        f.setArguments(bundle);
        return f;
    }

    @Override public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // If the key is missing, inviteGroup keeps its default of 0, and 0 is then the group
        // requested.
        if (getArguments() != null && getArguments().containsKey("invite_group")) {
            inviteGroup = getArguments().getLong("invite_group");
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        ButterKnife.bind(this, view);
        // Injection has to happen before the next line, which dereferences presenter.
        this.getComponent(MainComponent.class).injectAcceptedListFragment(this);
        presenter.view = this;

        presenter.inviteListInteractor.setParameters(inviteGroup, "IM", "0")
                .execute(new AcceptedListSubscriber(presenter));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);

        adapter = new AcceptedListAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);

        FadeInAnimator animator = new FadeInAnimator();
        recyclerView.setItemAnimator(animator);

        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // The first drag sets animationsFinished on the adapter, and nothing here sets it back.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    adapter.animationsFinished = true;
                }
            }
        });

        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Both interactors are unsubscribed and presenter.view is cleared, so the presenter keeps no
     * reference to this fragment.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        presenter.inviteReplyInteractor.unsubscribe();
        presenter.inviteListInteractor.unsubscribe();
        presenter.view = null;
    }

    @Override public void showError(Exception e) {
        showToast(ErrorMessageFactory.getErrorMessage(getActivity(), e));
    }

    @Override public void onInviteComplete() {
        // The result is set before finish() so the calling activity receives RESULT_OK.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
        Toast.makeText(getActivity(), "Invite complete", Toast.LENGTH_SHORT).show();
    }

    /**
     * The adapter's contents are replaced in full. Elements are copied into adapter.invites, and
     * the passed list itself is not kept.
     */
    @Override public void showInvites(List<Invite> invites) {
        adapter.invites.clear();
        adapter.invites.addAll(invites);
        adapter.notifyDataSetChanged();
    }

    @Override public void onAccept(long otherId, long inviteGroup) {
        presenter.inviteReplyInteractor.setParameters("B", otherId, inviteGroup)
                .execute(new InviteReplySubscriber(presenter));
    }

}
