/*
 * Shows one list of posts chosen by a type code and a source id, and lets the current user add or
 * remove their own entry or delete items from a list that is their own. newInstance packs the
 * arguments, and onCreate reads them back after injection, along with the signed-in account.
 * onActivityCreated attaches the fragment to the presenter, requests page "0" and builds the
 * adapter and layout manager. The presenter answers through the PostListView callbacks, which edit
 * the adapter's items list and itemsById map and keep the postId field in step. postId then
 * decides whether the floating button creates or deletes.
 */
package com.fenraria.huho.presentation.view.fragment.postlist;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Huho.R;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.models.Account;
import com.fenraria.huho.presentation.models.PostItem;
import com.fenraria.huho.presentation.presenter.PostListPresenter;
import com.fenraria.huho.presentation.view.adapters.PostListAdapter;
import com.fenraria.huho.presentation.view.custom.listeners.EndlessRecyclerOnScrollListener;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.FadeInAnimator;

public class PostListFragment extends BaseFragment implements OnItemLongClickListener, PostListView {
    @Inject
    PostListPresenter presenter;
    private Snackbar snackbar;
    @Inject
    AccountManager accountManager;

    /**
     * Created in onActivityCreated, so it is null before then.
     */
    PostListAdapter adapter;
    @Bind(R.id.clayout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Type code ("L", "M", "O", "FE" or "FI" in the switches below); it selects the layout, the
     * button and the empty-state text.
     */
    String type;
    /**
     * Id of whose list is shown; compared with currentUserId to decide whether the current user
     * owns the list.
     */
    long sourceId;
    @Bind(R.id.emptyView)
    TextView emptyTextView;

    @Bind(R.id.fb_action)
    FloatingActionButton fab_action;

    private String userName;
    private String avatarId;
    /**
     * Id of the current user's own entry in this list; a value above 0 makes the floating button
     * delete it, and 0 makes it create one.
     */
    private long postId;

    @Bind(R.id.pbar)
    ProgressBar pbar;

    @Bind(R.id.rv_list)
    RecyclerView recyclerView;

    /**
     * Stays -1 when no account is signed in, so it then differs from any real sourceId.
     */
    private long currentUserId = -1;

    /**
     * The bundle keys "sid", "pt" and "pi" must match the keys onCreate reads back.
     */
    public static PostListFragment newInstance(long sourceId, String type, long postId) {
        PostListFragment fragment = new PostListFragment();

        Bundle bundle = new Bundle();
        bundle.putLong("sid", sourceId);
        bundle.putString("pt", type);
        bundle.putLong("pi", postId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection has to run before accountManager is used a few lines below.
        getComponent(MainComponent.class).injectPostListFragment(this);
        type = getArguments().getString("pt");
        sourceId = getArguments().getLong("sid");
        postId = getArguments().getLong("pi");
        Account account = accountManager.getAccount();
        // Without an account, userName and avatarId stay null and the items added later carry null
        // author fields.
        if (account != null) {
            currentUserId = account.accountId;
            userName = account.name;
            avatarId = account.avatarId;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is not attached here (false) because the fragment manager adds the returned
        // view itself; ButterKnife then fills the @Bind fields from it.
        View fragmentView = inflater.inflate(R.layout.fragment_list, container, false);
        ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment is attached to the presenter before the first load is requested.
        presenter.view = this;

        // pbar can be null after ButterKnife.unbind, and isAdded guards against running when the
        // fragment is detached.
        if (isAdded() && pbar != null)
            pbar.animate().alpha(1).setDuration(300).start();

        presenter.loadPosts(type, "0", sourceId);

        // For "L" and "M" the button appears only on another user's list; with no account,
        // currentUserId is -1, so it is shown for any source.
        switch (type) {
            case "L":
                if (currentUserId != sourceId) {
                    fab_action.setImageResource(R.drawable.ic_liked);
                    fab_action.setVisibility(View.VISIBLE);
                } else {
                    fab_action.setVisibility(View.GONE);
                }
                break;
            case "M":
                if (currentUserId != sourceId) {
                    fab_action.setImageResource(R.drawable.ic_comment);
                    fab_action.setVisibility(View.VISIBLE);
                } else {
                    fab_action.setVisibility(View.GONE);
                }
                break;
            default:
                fab_action.setVisibility(View.GONE);
                break;
        }

        // "O" uses a three-column staggered grid and has no load-more listener, so only page "0"
        // is ever requested for it.
        if (type.equalsIgnoreCase("O")) {
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            adapter = new PostListAdapter(getActivity(), type, PostListFragment.this);
            recyclerView.setAdapter(adapter);
            recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Once the user starts dragging, the adapter is told its entry animations are
                    // finished.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                        adapter.animationsDone = true;
                }
            });
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            adapter = new PostListAdapter(getActivity(), type, PostListFragment.this);
            recyclerView.setAdapter(adapter);
            recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
            recyclerView.setItemAnimator(new FadeInAnimator());
            // The linear list pages through results: onLoadMore passes the page number from the
            // scroll listener as the page string.
            recyclerView.setOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
                @Override
                public final void onLoadMore(int currentPage) {
                    // Only a full page means there may be more to load
                    if (adapter.getItemCount() % 25 == 0)
                        presenter.loadPosts(type, String.valueOf(currentPage), sourceId);
                }

                @Override
                public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                        adapter.animationsDone = true;
                }
            });
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, so callbacks arriving later see null fields.
        ButterKnife.unbind(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the presenter's three interactors and detaches the fragment so no result is
        // delivered to a destroyed fragment.
        presenter.postDelInteractor.unsubscribe();
        presenter.postInteractor.unsubscribe();
        presenter.listInteractor.unsubscribe();
        presenter.view = null;
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    @OnClick(R.id.fb_action)
    void onFabClick() {
        // A known postId means the user's own like or comment exists, so the button removes it
        switch (type) {
            case "L":
                if (postId > 0) {
                    presenter.deletePost(postId);
                } else {
                    // With no own like yet, one is created with empty content; the presenter's
                    // subscriber then reports it through onPostLiked.
                    presenter.postInteractor.setPostData(sourceId, "L", "").execute(presenter.new PostSubscriber());
                }
                break;
            case "M":
                if (postId > 0) {
                    presenter.deletePost(postId);
                } else {
                    View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_edit_field, null);
                    EditText editText = (EditText) view.findViewById(R.id.et_content);
                    // The input type is set on the dialog's field before the dialog is shown.
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    new MaterialDialog.Builder(getActivity())
                            .title(R.string.write_comment)
                            .customView(view, false)
                            .positiveText(R.string.send)
                            .negativeText(R.string.cancel)
                            .onPositive((dialog, which) -> {
                                dialog.dismiss();
                                // The text is read when Send is pressed, and the same text is
                                // given to the subscriber along with the request.
                                String comment = editText.getText().toString();
                                presenter.postInteractor.setPostData(sourceId, "M", comment)
                                        .execute(presenter.new PostSubscriber(comment));
                            })
                            .onNegative((dialog, which) -> dialog.dismiss())
                            .show();
                }
                break;
        }

    }

    @Override
    public final void onItemLongClick(long postId) {
        // Only the owner of the list gets the delete dialog; for any other list a long press does
        // nothing.
        if (sourceId == currentUserId) {
            new MaterialDialog.Builder(getActivity())
                    .content(R.string.photoDeleteAlertMessage)
                    .positiveText(R.string.delete_message)
                    .negativeText(R.string.cancel)
                    .onPositive((dialog, which) -> presenter.deletePost(postId))
                    .onNegative((dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    @Override
    public final void onPostDeleted(long postId) {
        // Resetting postId to 0 means the next button press creates a new entry instead of
        // deleting again.
        this.postId = 0;

        // Finds the item's position by a linear scan; if the id is not in items, only the map
        // entry is removed and nothing is animated.
        int index = -1;
        for (int i = 0; i < adapter.items.size(); i++) {
            if (postId == adapter.items.get(i).postId) {
                index = i;
                break;
            }
        }
        // The map entry must go too, or the next showPosts would rebuild items from itemsById and
        // bring the deleted post back.
        adapter.itemsById.remove(postId);
        if (index >= 0) {
            adapter.items.remove(index);
            adapter.notifyItemRemoved(index);
        }

        snackbar = Snackbar.make(coordinatorLayout, getString(R.string.deleted), Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    @Override
    public final void onPostLiked(long postId) {
        // Remembering the new id turns the floating button into a delete for this like.
        this.postId = postId;
        PostItem item = new PostItem(postId);
        // Time is stored in whole seconds: 1700000000123 ms becomes 1700000000.
        item.time = System.currentTimeMillis() / 1000;
        item.authorId = currentUserId;
        item.authorAvatarId = avatarId;
        item.authorName = userName;

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The grid layout used for "O" is not a LinearLayoutManager, so there nothing is inserted
        // and only the snackbar appears.
        if (layoutManager instanceof LinearLayoutManager) {
            int position = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
            // With no completely visible row (for example, an empty list), the item goes to
            // position 0.
            if (position == RecyclerView.NO_POSITION)
                position = 0;
            adapter.addItem(position, item);
            emptyTextView.setVisibility(View.GONE);
        }

        snackbar = Snackbar.make(coordinatorLayout, getString(R.string.liked), Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    @Override
    public final void onCommentAdded(long postId, String text) {
        // Storing the id makes the next button press delete this comment instead of opening the
        // dialog.
        this.postId = postId;

        PostItem item = new PostItem(postId);
        item.time = System.currentTimeMillis() / 1000;
        item.authorId = currentUserId;
        item.content = text;
        item.authorAvatarId = avatarId;
        item.authorName = userName;

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // The new comment is inserted at the first completely visible row so that it appears
            // on screen without scrolling.
            int position = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
            if (position == RecyclerView.NO_POSITION)
                position = 0;
            adapter.addItem(position, item);
            emptyTextView.setVisibility(View.GONE);
        }

        snackbar = Snackbar.make(coordinatorLayout, getString(R.string.commented), Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    @Override
    public final void showPosts(List<PostItem> items) {
        if (isAdded() && pbar != null)
            pbar.animate().alpha(0).setDuration(300).start();

        // A null list only hides the progress bar; an empty first page shows the type's empty-state
        // text, an empty later page leaves the list as it is.
        if (items != null && items.size() > 0) {
            emptyTextView.setVisibility(View.GONE);

            // items is rebuilt from the whole map, not appended: itemsById keeps every page
            // received so far, keyed by post id. A repeated id replaces the earlier entry, and
            // descendingMap orders posts by descending id, so ids 5, 9 and 7 become 9, 7, 5.
            adapter.items.clear();

            for (PostItem item : items) {
                adapter.itemsById.put(item.postId, item);
            }

            adapter.items.addAll(adapter.itemsById.descendingMap().values());
            adapter.notifyDataSetChanged();
        } else if (items != null && adapter.items.isEmpty()) {
            emptyTextView.setVisibility(View.VISIBLE);
            // Maps the type code to an empty-state message; an unknown type gives -1, which shows
            // the empty view without changing its text.
            int typeIndex = 0;
            switch (this.type) {
                case "L":
                    typeIndex = 0;
                    break;
                case "M":
                    typeIndex = 1;
                    break;
                case "O":
                    typeIndex = 2;
                    break;

                case "FE":
                    typeIndex = 3;
                    break;
                case "FI":
                    typeIndex = 4;
                    break;
                default:
                    typeIndex = -1;
                    break;
            }

            switch (typeIndex) {
                case 0:
                    emptyTextView.setText(getString(R.string.no_likes));
                    break;

                case 1:
                    emptyTextView.setText(getString(R.string.no_comments));
                    break;


                case 2:
                    emptyTextView.setText(getString(R.string.no_photos));
                    break;


                case 3:
                    emptyTextView.setText(getString(R.string.no_followers));
                    break;

                case 4:
                    emptyTextView.setText(getString(R.string.no_following));
                    break;
            }
        }
    }
}
