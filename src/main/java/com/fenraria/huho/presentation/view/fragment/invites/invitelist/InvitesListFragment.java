package com.fenraria.huho.presentation.view.fragment.invites.invitelist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Huho.R;
import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.exception.ErrorMessageFactory;
import com.fenraria.huho.presentation.models.Account;
import com.fenraria.huho.presentation.models.Chat;
import com.fenraria.huho.presentation.models.Invite;
import com.fenraria.huho.presentation.presenter.InviteListPresenter;
import com.fenraria.huho.presentation.presenter.InviteListPresenter.InviteReplyEnum;
import com.fenraria.huho.presentation.presenter.InviteListPresenter.InviteReplySubscriber;
import com.fenraria.huho.presentation.view.activity.chat.ChatActivity;
import com.fenraria.huho.presentation.view.activity.invites.AcceptedListActivity;
import com.fenraria.huho.presentation.view.activity.profile.ProfileActivity;
import com.fenraria.huho.presentation.view.adapters.InvitesAdapter;
import com.fenraria.huho.presentation.view.custom.InviteContextMenu;
import com.fenraria.huho.presentation.view.custom.InviteContextMenuManager;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.FadeInAnimator;

/**
 * One class serves both sent and received invites; InviteListType in the arguments picks which.
 * The class also handles the context-menu actions for either list.
 */
public class InvitesListFragment extends BaseFragment
        implements InvitesAdapter.OnInviteItemClickListener,
        InviteContextMenu.OnInviteContextMenuItemClickListener, InvitesListView {

    public enum InviteListType {
        II, // invitation i sent
        IE // invitation i received
    }

    @Inject InviteListPresenter presenter;
    @Inject AccountManager accountManager;

    @Bind(R.id.rv_list) RecyclerView recyclerView;
    @Bind(R.id.emptyView) TextView emptyTextView;
    private InviteListType listType;

    InvitesAdapter adapter;
    private List<Invite> invites = new ArrayList<>();
    /**
     * Stays -1 when there is no account. In that case -1 goes into loadInvites and into the
     * conversation keys.
     */
    private long currentUserId = -1;

    public static InvitesListFragment newInstance(InviteListType inviteListType) {
        InvitesListFragment f = new InvitesListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("inviteListType", inviteListType);
        f.setArguments(bundle);
        return f;
    }

    /**
     * Injection runs first, because accountManager is used two lines below and presenter is used
     * in onViewCreated.
     */
    @Override public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        this.getComponent(MainComponent.class).injectInvitesListFragment(this);
        // The arguments must contain "inviteListType", which newInstance always sets. If it is
        // absent, listType is null, and every listType.toString() call and switch below throws
        // NullPointerException.
        listType = (InviteListType) getArguments().getSerializable("inviteListType");
        Account acc = accountManager.getAccount();
        if (acc != null) {
            currentUserId = acc.accountId;
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Loading starts before the adapter exists. showInvites dereferences adapter, so results must
     * arrive after this method returns.
     */
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.view = this;
        presenter.loadInvites(listType.toString(), "0", currentUserId);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);

        adapter = new InvitesAdapter(getActivity(), listType, this);
        recyclerView.setAdapter(adapter);

        FadeInAnimator animator = new FadeInAnimator();
        recyclerView.setItemAnimator(animator);

        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    adapter.animationsDone = true;
                }
            }

            // Scrolling the list closes an open invite menu.
            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                InviteContextMenuManager.getInstance().onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Every interactor the presenter exposes is unsubscribed before presenter.view is cleared.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        presenter.addConversationInteractor.unsubscribe();
        presenter.inviteReplyInteractor.unsubscribe();
        presenter.inviteListInteractor.unsubscribe();
        presenter.postDelInteractor.unsubscribe();
        presenter.view = null;
    }

    @Override public void showError(Exception e) {
        showToast(ErrorMessageFactory.getErrorMessage(getActivity(), e));
    }

    /**
     * Two lists are kept. invites serves position lookups from the context menu and the click
     * callbacks; adapter.invites drives the display. Positions must refer to the same invite in
     * both, so they have to stay in the same order.
     */
    @Override public void showInvites(List<Invite> invites) {
        // A null list leaves both lists and the empty view unchanged.
        if (invites != null && invites.size() > 0) {
            emptyTextView.setVisibility(View.GONE);
            this.invites.clear();
            this.invites.addAll(invites);
            adapter.invites.clear();
            adapter.invites.addAll(invites);
            adapter.notifyDataSetChanged();
        } else if (invites != null) {
            this.invites.clear();
            adapter.invites.clear();
            adapter.notifyDataSetChanged();
            emptyTextView.setVisibility(View.VISIBLE);
            if (listType == InviteListType.IE) {
                emptyTextView.setText(getString(R.string.no_ie_invites));
            } else {
                emptyTextView.setText(getString(R.string.no_ii_invites));
            }
        }
    }

    @Override public void onShowProfile(int pos) {
        InviteContextMenuManager.getInstance().dismiss();
        // The profile opened is that of otherId for the row at pos.
        ProfileActivity.startProfile(new int[] {0, 0}, invites.get(pos).otherId, getActivity());
    }

    @Override public void onMessageSend(int position) {
        InviteContextMenuManager.getInstance().dismiss();
        // the conversation key puts the smaller user id first
        if (invites.get(position).otherId > currentUserId) {
            presenter.addConversation(currentUserId + "|" + invites.get(position).otherId, position);
        } else {
            presenter.addConversation(invites.get(position).otherId + "|" + currentUserId, position);
        }
    }

    @Override public void onStartChat(long chatId, int pos) {
        Chat c = new Chat(chatId);
        c.name = invites.get(pos).otherName;
        c.image = invites.get(pos).otherPictureId;
        startActivity(ChatActivity.createIntent(new int[] {0, 0}, getActivity(), c, true));
    }

    @Override public void onShowAcceptedList(int position) {
        InviteContextMenuManager.getInstance().dismiss();
        onAcceptList(invites.get(position).groupId);
    }

    @Override public void onCancel() {
        InviteContextMenuManager.getInstance().dismiss();
    }

    /**
     * Uses the ACCEPT tag. onDecline uses the same subscriber type with HIDE or DELETE.
     */
    @Override public void onAccept(long otherId, long inviteGroup) {
        presenter.inviteReplyInteractor.setParameters("A", otherId, inviteGroup)
                .execute(new InviteReplySubscriber(presenter,
                        InviteReplyEnum.ACCEPT));
    }

    @Override public void onAcceptList(long inviteGroup) {
        // Request code 1. The result comes back in onActivityResult, which reloads on RESULT_OK
        // without checking the request code.
        startActivityForResult(AcceptedListActivity.createIntent(getActivity(), inviteGroup), 1);
    }

    @Override public void onReplySent() {
        Toast.makeText(getActivity(), getString(R.string.reply_sent), Toast.LENGTH_SHORT).show();
        // Reloads using the same arguments as the first load in onViewCreated.
        presenter.loadInvites(listType.toString(), "0", currentUserId);
    }

    @Override public void onDecline(long otherId, long inviteGroupId, long inviteId) {
        // A received invite is hidden through a reply keyed by inviteGroupId, and a sent invite is
        // deleted by inviteId. Every reply path sends otherId except this delete.
        switch (listType) {
            case IE:
                presenter.inviteReplyInteractor.setParameters("D", otherId, inviteGroupId)
                        .execute(new InviteReplySubscriber(presenter,
                                InviteReplyEnum.HIDE));
                break;
            case II:
                presenter.postDelInteractor.setPostId(inviteId)
                        .execute(new InviteReplySubscriber(presenter,
                                InviteReplyEnum.DELETE));
                break;
        }
    }

    /**
     * Removes the invite from the local list and from the adapter's list, then notifies the
     * adapter of that single position.
     */
    @Override public void removeInviteByGroupId(long inviteGroup) {
        removeInvite(inviteGroup);
        int pos = 0;

        for (int i = 0; i < adapter.invites.size(); i++) {
            if (inviteGroup == adapter.invites.get(i).groupId) {
                pos = i;
                break;
            }
        }
        adapter.invites.remove(pos);
        adapter.notifyItemRemoved(pos);
    }

    /**
     * Does the same as removeInviteByGroupId, but the adapter entry is matched on inviteId.
     */
    @Override public void removeInviteById(long inviteId) {
        int pos = 0;

        for (int i = 0; i < adapter.invites.size(); i++) {
            if (inviteId == adapter.invites.get(i).inviteId) {
                pos = i;
                break;
            }
        }
        invites.remove(pos);
        adapter.invites.remove(pos);
        adapter.notifyItemRemoved(pos);
    }

    private void removeInvite(long id) {
        int pos = 0;

        for (int i = 0; i < invites.size(); i++) {
            if (id == invites.get(i).groupId) {
                pos = i;
                break;
            }
        }
        invites.remove(pos);
    }

    /**
     * The menu type depends on the list type and, for sent invites, also on the invite's otherId.
     */
    @Override public void onMore(View v, int adapterPosition) {
        switch (listType) {
            case IE:
                InviteContextMenuManager.getInstance()
                        .show(v, adapterPosition, this, InviteContextMenu.InviteContextMenuType.ME);
                break;
            case II:

                // otherId 0 selects MY_SENT, and any other value selects MY_ACCEPTED.
                if (invites.get(adapterPosition).otherId == 0) {
                    InviteContextMenuManager.getInstance()
                            .show(v, adapterPosition, this, InviteContextMenu.InviteContextMenuType.MY_SENT);
                } else {
                    InviteContextMenuManager.getInstance()
                            .show(v, adapterPosition, this, InviteContextMenu.InviteContextMenuType.MY_ACCEPTED);
                }
                break;
        }
    }

    /**
     * Any RESULT_OK reloads the current list type from "0".
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            presenter.loadInvites(listType.toString(), "0", currentUserId);
        }
    }
}
