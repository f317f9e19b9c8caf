/*
 * Shows the signed-in account's chats in a RecyclerView and lets the user start a new chat.
 * onCreate injects the presenter and account manager and copies the account's id, name and avatar
 * id. onActivityCreated builds the adapter from those values, prepares a retry snackbar, attaches
 * itself as the presenter's view and asks for chats; results come back through showChats,
 * showError or openChat. Tapping the button opens a selection screen, whose result is turned into
 * member ids and names for the presenter's conversation interactor. onDestroy unsubscribes the
 * interactors and detaches the view.
 */
package com.fenraria.huho.presentation.view.fragment.chat.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Huho.R;
import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.exception.ErrorMessageFactory;
import com.fenraria.huho.presentation.models.Account;
import com.fenraria.huho.presentation.models.Chat;
import com.fenraria.huho.presentation.models.Profile;
import com.fenraria.huho.presentation.presenter.ChatListPresenter;
import com.fenraria.huho.presentation.presenter.ChatListPresenter.ChatCreatorSubscriber;
import com.fenraria.huho.presentation.view.activity.chat.ChatActivity;
import com.fenraria.huho.presentation.view.activity.search.SelectionActivity;
import com.fenraria.huho.presentation.view.adapters.ChatListAdapter;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment that shows a list of chats.
 */
public class ChatsListFragment extends BaseFragment implements ChatListView {

    @Bind(R.id.rv_list) RecyclerView rvChatlist;
    @Bind(R.id.emptyView) TextView emptyTextView;
    @Bind(R.id.fab_add) FloatingActionButton floatingActionButton;

    @Inject ChatListPresenter presenter;
    @Inject AccountManager accountManager;

    /**
     * Built in onActivityCreated. showChats replaces its list contents, and the scroll listener
     * sets its hideAvatars flag.
     */
    ChatListAdapter adapter;
    Snackbar snackbar;

    /**
     * Stays -1 until onCreate finds an account. It is passed to the adapter and added to the
     * member list of a new chat.
     */
    private long accountId = -1;
    private String accountAvatarId;
    private String accountName;

    public static ChatsListFragment newInstance() {
        return new ChatsListFragment();
    }

    /**
     * Retaining the instance keeps this object, with its presenter, account fields and adapter,
     * across activity re-creation. onCreate and onDestroy then run once, while the view callbacks
     * run again.
     */
    public ChatsListFragment() {
        setRetainInstance(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because accountManager is read on the next line.
        getComponent(MainComponent.class).injectChatsListFragment(this);
        Account account = accountManager.getAccount();
        if (account != null) {
            accountName = account.name;
            accountAvatarId = account.avatarId;
            accountId = account.accountId;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_chatlist, container, false);
        ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        rvChatlist.setLayoutManager(llm);
        rvChatlist.setHasFixedSize(true);

        // accountId and accountAvatarId have to be set before this point. Otherwise the adapter gets -1
        // and null.
        adapter = new ChatListAdapter(getActivity(), accountId, accountAvatarId);

        rvChatlist.setAdapter(adapter);
        rvChatlist.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // When the user starts dragging the list, the adapter is told to hide avatars.
        rvChatlist.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    adapter.hideAvatars = true;
                }
            }
        });

        // One indefinite snackbar is reused for every connection error. Its action dismisses it
        // and repeats loadChats.
        snackbar = Snackbar.make(rvChatlist, R.string.no_connection, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.try_again, view -> {
            snackbar.dismiss();
            presenter.loadChats();
        });

        // The view is attached before loading, so the presenter has somewhere to deliver results.
        presenter.view = this;
        presenter.loadChats();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.fab_add) void onFabClick() {
        String newChat = getString(R.string.newChat);
        startActivityForResult(SelectionActivity.createIntent(newChat, getActivity()), 1);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Subscriptions are ended and the view reference dropped, so callbacks arriving after
        // destruction do not reach this fragment.
        presenter.chatListInteractor.unsubscribe();
        presenter.loadChatsList.unsubscribe();
        presenter.addConversationInteractor.unsubscribe();
        presenter.view = null;
        if (snackbar != null)
            snackbar.dismiss();
    }

    @Override
    public final void showError(Exception exception) {
        ErrorMessageFactory.getErrorMessage(getActivity(), exception);
        // The no-connection bar is shown only while the fragment is added.
        if (isAdded())
            snackbar.show();
    }

    @Override
    public final void showChats(List<Chat> chats) {
        // A non-empty list replaces the adapter contents entirely. An empty list shows the empty
        // text with the account name filled in. Null changes nothing.
        if (chats != null && chats.size() > 0) {
            emptyTextView.setVisibility(View.GONE);
            adapter.chats.clear();
            adapter.chats.addAll(chats);
            adapter.notifyDataSetChanged();
        } else if (chats != null) {
            emptyTextView.setVisibility(View.VISIBLE);
            emptyTextView.setText(getString(R.string.empty_chats, accountName));
        }
    }

    @Override
    public final void openChat(Chat chat) {
        startActivity(ChatActivity.createIntent(new int[]{0, 0}, getActivity(), chat, true));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch(requestCode) {
            // Request code 1 is the one onFabClick uses, so only results from the selection screen
            // are handled here.
            case 1:
                if(resultCode == Activity.RESULT_OK){
                    // The selection screen returns the chosen profiles under "param_list", and the
                    // account itself is added by its id.
                    ArrayList<Profile> list = (ArrayList<Profile>) data.getSerializableExtra("param_list");
                    list.add(new Profile(accountId));
                    // Sorting by id gives the same member string whatever the selection order: for
                    // selected ids 7 and 3 with account 5, ids ends up as "3|5|7".
                    Collections.sort(list, (profile, profile2) -> (profile.id < profile2.id) ? -1 : 1);
                    String ids = "";
                    String names = "";
                    for (Profile profile : list) {
                        ids += profile.id + " ";
                        names += profile.name != null ? profile.name + " " : "";
                    }
                    String avatarId = "";
                    // Only a one-to-one chat (one selection plus self) gets a picture: that of the
                    // other participant.
                    if (list.size() == 2) {
                        avatarId = list.get(0).id != accountId ? list.get(0).avatarId : list.get(1).avatarId;
                    }
                    // Trimming first means the joined strings have no separator at either end. For
                    // example, names "Ann Bob " becomes "Ann, Bob".
                    ids = ids.trim().replace(" ", "|");
                    names = names.trim().replace(" ", ", ");
                    // setMemberIds returns the interactor, so execute can be chained.
                    // ChatCreatorSubscriber receives the outcome together with the presenter,
                    // names, avatar id and ids.
                    presenter.addConversationInteractor.setMemberIds(ids)
                            .execute(new ChatCreatorSubscriber(presenter, names, avatarId, ids));
                }
                break;
        }
    }
}
