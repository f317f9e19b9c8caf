/*
 * Shows one user's profile: a header, counters, a follow, invite and message row, and three tabs
 * of post lists. User taps become presenter calls or activity launches. onCreate resolves which
 * user to show, onViewCreated asks the presenter to load that profile, and the presenter reports
 * back through showProfile, showError, onFollowed, onUnfollowed or openChat. showProfile stores
 * the Profile, fills the views and, after a delay, runs a staggered entry animation whose end
 * builds the tab pager. The stored profile, userId and loggedInUserId are the state that the click
 * handlers and PagerAdapter read, so those paths work only after showProfile has run with a
 * non-null profile.
 */
package com.fenraria.huho.presentation.view.fragment.profile;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Huho.R;
import com.fenraria.huho.presentation.Utils;
import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.exception.ErrorMessageFactory;
import com.fenraria.huho.presentation.models.Account;
import com.fenraria.huho.presentation.models.Chat;
import com.fenraria.huho.presentation.models.Profile;
import com.fenraria.huho.presentation.presenter.ProfilePresenter;
import com.fenraria.huho.presentation.view.activity.base.BaseActivity;
import com.fenraria.huho.presentation.view.activity.chat.ChatActivity;
import com.fenraria.huho.presentation.view.activity.chat.DetailActivity;
import com.fenraria.huho.presentation.view.activity.invites.InviteActivity;
import com.fenraria.huho.presentation.view.activity.invites.InvitesListActivity;
import com.fenraria.huho.presentation.view.activity.profile.PostListActivity;
import com.fenraria.huho.presentation.view.custom.transformation.CircleTransformation;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;
import com.fenraria.huho.presentation.view.fragment.postlist.PostListFragment;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

/**
 * Implements ProfileView, the interface through which the presenter reports results; the presenter
 * holds this fragment in its view field from onViewCreated until onDestroy.
 */
public class ProfileFragment extends BaseFragment implements ProfileView {

    /**
     * Filled by injection in onCreate; onDestroy reaches into its four interactors directly to
     * unsubscribe them.
     */
    @Inject
    ProfilePresenter presenter;
    @Inject
    AccountManager accountManager;
    @Bind(R.id.btnFollow)
    Button btnFollow;
    @Bind(R.id.btnInvite)
    Button btnInvite;
    @Bind(R.id.btnMessage)
    Button btnMessage;
    @Bind(R.id.layoutButton)
    LinearLayout buttons_layout;
    @Bind(R.id.content)
    CoordinatorLayout coordinatorLayout;
    @Bind(R.id.emptyView)
    TextView emptyTextView;
    @Bind(R.id.tsFollowersCounter)
    TextSwitcher followersCounter;
    @Bind(R.id.followers_layout)
    LinearLayout followers_layout;
    @Bind(R.id.counter_following)
    TextView followingCounter;
    @Bind(R.id.following_layout)
    LinearLayout following_layout;
    @Bind(R.id.invites)
    LinearLayout invites_layout;
    @Bind(R.id.ivUserProfilePhoto)
    ImageView ivUserProfilePhoto;
    @Bind(R.id.lvLastSeen)
    TextView last_seen;
    @Bind(R.id.pbar)
    ProgressBar pbar;
    @Bind(R.id.tlUserProfileTabs)
    TabLayout tlUserProfileTabs;
    @Bind(R.id.text)
    TextView userAlias;
    @Bind(R.id.userName)
    TextView userName;
    @Bind(R.id.vUserDetails)
    View vUserDetails;
    @Bind(R.id.vUserProfileRoot)
    View vUserProfileRoot;
    @Bind(R.id.vUserStats)
    View vUserStats;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Id of the profile being shown; it equals loggedInUserId when no user_id argument was given.
     */
    long userId;
    /**
     * Stays -1, as set in the constructor, when the account manager returns no account.
     */
    long loggedInUserId;
    @Bind(R.id.counter_invites)
    TextView invitesCounter;
    /**
     * Pixel size read from dimens and used as both width and height when resizing the avatar.
     */
    private int avatarSize;
    Profile profile;
    /**
     * Shared by every entry animation in this fragment.
     */
    static final Interpolator decelerateInterpolator = new DecelerateInterpolator();

    /**
     * Stores both values in the arguments Bundle, which survives recreation; onCreate reads
     * user_id back from it.
     */
    public static ProfileFragment newInstanceForUser(long userId, int[] revealStartLocation) {
        Bundle bundle = new Bundle();
        bundle.putIntArray("reveal_start_location", revealStartLocation);
        bundle.putLong("user_id", userId);
        ProfileFragment profileFragment = new ProfileFragment();
        profileFragment.setArguments(bundle);
        return profileFragment;
    }

    /**
     * Omits user_id, which makes onCreate fall back to the logged-in user's id.
     */
    public static ProfileFragment newInstance(int[] revealStartLocation) {
        Bundle bundle = new Bundle();
        bundle.putIntArray("reveal_start_location", revealStartLocation);
        ProfileFragment profileFragment = new ProfileFragment();
        profileFragment.setArguments(bundle);
        return profileFragment;
    }
    /**
     * setRetainInstance(true) keeps this instance, and with it userId and profile, across activity
     * recreation, while the views are still rebuilt through onCreateView.
     */
    public ProfileFragment() {
        this.loggedInUserId = -1;
        setRetainInstance(true);
    }

    /**
     * Injection must come first, because accountManager and presenter are null until
     * injectProfileFragment fills them. This method also requires arguments, which both factories
     * set.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getComponent(MainComponent.class).injectProfileFragment(this);
        Account user = this.accountManager.getAccount();
        if (user != null) {
            this.loggedInUserId = user.accountId;
        }
        // Without an explicit user id the fragment shows the logged-in user's own profile
        if (getArguments().containsKey("user_id")) {
            this.userId = getArguments().getLong("user_id");
        } else {
            this.userId = this.loggedInUserId;
        }
        this.avatarSize = getResources().getDimensionPixelSize(R.dimen.user_profile_avatar_size);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View fragmentView = layoutInflater.inflate(R.layout.fragment_profile, viewGroup, false);
        ButterKnife.bind(this, fragmentView);
        this.tlUserProfileTabs.setVisibility(View.INVISIBLE);
        this.vUserProfileRoot.setVisibility(View.INVISIBLE);
        this.viewPager.setVisibility(View.INVISIBLE);
        return fragmentView;
    }

    /**
     * Attaches itself as the presenter's view, then starts the load; the results come back through
     * showProfile or showError.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.presenter.view = this;
        if (this.presenter != null) {
            this.presenter.loadProfile(this.userId);
        }
    }

    /**
     * ButterKnife.unbind nulls the view fields, which is why later callbacks such as the delayed
     * block in showProfile and the listener in hideProgress check for null.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Unsubscribes all four interactors and detaches from the presenter, so no further result
     * reaches this fragment after it is destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        presenter.profileInteractor.unsubscribe();
        presenter.addConversationInteractor.unsubscribe();
        presenter.postInteractor.unsubscribe();
        presenter.postDelInteractor.unsubscribe();
        presenter.view = null;
    }

    @Override
    public final void showProfile(Profile profile) {
        if (profile != null) {
            this.profile = profile;
            String avatarId = profile.avatarId;
            // A null id and the literal text "null" both mean there is no avatar, and the
            // placeholder drawable is shown.
            if (avatarId == null || avatarId.equals("null")) {
                this.ivUserProfilePhoto.setImageResource(R.drawable.ic_emptyview);
            } else {
                // Resizes the image to an avatarSize square, center-crops it, then clips it to a
                // circle.
                Picasso.with(getActivity()).load("http://images.example/o/" + profile.avatarId + ".jpg").resize(avatarSize, avatarSize).centerCrop().transform(new CircleTransformation()).into(this.ivUserProfilePhoto, null);
            }
            // onProfileImageClick passes this tag to DetailActivity, so the tag can be null or
            // "null" when there is no avatar.
            this.ivUserProfilePhoto.setTag(profile.avatarId);
            this.userName.setText(profile.name);
            this.userAlias.setText("@" + profile.alias);
            // Viewing one's own profile always shows the online string instead of a last-seen
            // time.
            if (this.loggedInUserId == this.userId) {
                this.last_seen.setText(R.string.is_online);
            } else {
                this.last_seen.setText(Utils.formatLastSeen(getActivity(), profile.lastSeen, profile.gender));
            }
            // A zero count shows as " - " and any other count as its decimal digits, for example
            // 12 as "12".
            if (profile.invitesCount == 0) {
                this.invitesCounter.setText(" - ");
            } else {
                this.invitesCounter.setText(String.valueOf(profile.invitesCount));
            }
            if (profile.followersCount == 0) {
                this.followersCounter.setText(" - ");
            } else {
                // setCurrentText replaces the switcher's shown text without running its switch
                // animation.
                this.followersCounter.setCurrentText(String.valueOf(profile.followersCount));
            }
            if (profile.followingCount == 0) {
                this.followingCounter.setText(" - ");
            } else {
                this.followingCounter.setText(String.valueOf(profile.followingCount));
            }
            // The follow button's label is the state that onFollowButtonClick reads. A nonzero
            // followPostId is also the value it passes to postDelInteractor.
            if (profile.followPostId == 0) {
                this.btnFollow.setText(R.string.follow);
            } else {
                this.btnFollow.setText(R.string.unfollow);
            }
            // hideProgress fades the bar out over 300 ms while the block below waits the same 300
            // ms.
            hideProgress();
            // getHeight returns 0 before layout; after the 300 ms wait the views have normally
            // been laid out, so the slide-in offsets below use their real heights.
            new Handler().postDelayed(() -> {
                // The views are unbound if the screen was left within the 300 ms.
                if (tlUserProfileTabs == null) return;
                tlUserProfileTabs.setVisibility(View.VISIBLE);
                // Places the tabs one full height above their final position and slides them down;
                // with the 300 ms start delay, they move from 300 to 600 ms after this block runs.
                tlUserProfileTabs.setTranslationY(-tlUserProfileTabs.getHeight());
                tlUserProfileTabs.animate().translationY(0.0f).setDuration(300).setStartDelay(300).setInterpolator(decelerateInterpolator);
                // On the user's own profile, the follow, invite and message row is removed from
                // the layout.
                if (loggedInUserId == userId) {
                    buttons_layout.setVisibility(View.GONE);
                }
                // On KitKat and Lollipop the header and details fade in from alpha 0; on other
                // versions they slide down from one height above, keeping their current alpha.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                    vUserProfileRoot.setAlpha(0.0f);
                    vUserDetails.setAlpha(0.0f);
                } else {
                    vUserProfileRoot.setTranslationY(-vUserProfileRoot.getHeight());
                    ivUserProfilePhoto.setTranslationY(-ivUserProfilePhoto.getHeight());
                    vUserDetails.setTranslationY(-vUserDetails.getHeight());
                }
                vUserStats.setAlpha(0.0f);
                // Timing is staggered from the start of this block: the root animates from 0 to
                // 300 ms, the photo from 100 to 400, the details from 200 to 500, and the stats
                // fade from 400 to 600 ms. The root becomes VISIBLE only when its animation
                // starts, because onCreateView left it INVISIBLE.
                vUserProfileRoot.animate().alpha(1.0f).translationY(0.0f).setDuration(300).setInterpolator(decelerateInterpolator).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        super.onAnimationStart(animator);
                        vUserProfileRoot.setVisibility(View.VISIBLE);
                    }
                });
                ivUserProfilePhoto.animate().alpha(1.0f).translationY(0.0f).setDuration(300).setStartDelay(100).setInterpolator(decelerateInterpolator);
                vUserDetails.animate().alpha(1.0f).translationY(0.0f).setDuration(300).setStartDelay(200).setInterpolator(decelerateInterpolator);
                // The pager is built only when the stats fade ends, about 600 ms into this block.
                // The isAdded check skips that work if the fragment was detached in the meantime,
                // since getChildFragmentManager needs an attached fragment.
                vUserStats.animate().alpha(1.0f).setDuration(200).setStartDelay(400).setInterpolator(decelerateInterpolator).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        try {
                            if (ProfileFragment.this.isAdded()) {
                                // A limit of 3 with three pages keeps every tab's fragment alive
                                // rather than recreating it on swipe.
                                viewPager.setOffscreenPageLimit(3);
                                PagerAdapter pagerAdapter = new PagerAdapter(getChildFragmentManager());
                                viewPager.setAdapter(pagerAdapter);
                                // setupWithViewPager creates one tab per adapter page, so indices
                                // 0 to 2 exist when the icons are set next.
                                tlUserProfileTabs.setupWithViewPager(viewPager);
                                try {
                                    tlUserProfileTabs.getTabAt(0).setIcon(R.drawable.ic_liked);
                                    tlUserProfileTabs.getTabAt(1).setIcon(R.drawable.ic_comment);
                                    tlUserProfileTabs.getTabAt(2).setIcon(R.drawable.ic_grid);
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }
                                viewPager.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }).start();
            }, 300);
        }
    }

    /**
     * Shows the cannot-retrieve text and, when the fragment is attached, a Snackbar that does not
     * time out. Its action hides that text and reloads the same userId.
     */
    @Override
    public final void showError(Exception exception) {
        this.emptyTextView.setVisibility(View.VISIBLE);
        emptyTextView.setText(getString(R.string.cannot_retrieve));
        if (isAdded()) {
            // The message text comes from ErrorMessageFactory for this exception.
            final Snackbar snackBar = Snackbar.make(this.tlUserProfileTabs, ErrorMessageFactory.getErrorMessage(getActivity(), exception), Snackbar.LENGTH_INDEFINITE);
            snackBar.setAction(R.string.try_again, view -> {
                snackBar.dismiss();
                emptyTextView.setVisibility(View.GONE);
                presenter.loadProfile(userId);
            }).show();
        }
    }

    /**
     * Guarded by isAdded and a null pbar because the presenter can call this after the view has
     * been unbound.
     */
    @Override
    public final void showProgress() {
        if (isAdded() && this.pbar != null) {
            this.pbar.setVisibility(View.VISIBLE);
            this.pbar.animate().alpha(1.0f).setDuration(300).start();
        }
    }

    /**
     * Fades the bar to alpha 0 over 300 ms and then removes it from the layout; showProgress
     * reverses this by making it VISIBLE and fading it back to 1.
     */
    @Override
    public final void hideProgress() {
        if (isAdded() && this.pbar != null) {
            this.pbar.animate().alpha(0.0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    // pbar may have been nulled by unbind during the fade.
                    if (pbar != null && pbar.isShown()) {
                        pbar.setVisibility(View.GONE);
                    }
                }
            }).start();
        }
    }

    /**
     * The presenter calls this after a follow succeeds. It stores the follow post id so that a
     * later unfollow click can delete that post, and it raises the shown follower count, for
     * example from 4 to 5. setText on a TextSwitcher animates to its next view, unlike the
     * setCurrentText call in showProfile.
     */
    @Override
    public final void onFollowed(long followPostId) {
        btnFollow.setText(R.string.unfollow);
        profile.followPostId = followPostId;
        profile.followersCount = profile.followersCount + 1;
        followersCounter.setText(String.valueOf(profile.followersCount));
    }

    /**
     * Lowers the shown follower count by one, for example from 5 to 4, and sets the button back to
     * the follow label.
     */
    @Override
    public final void onUnfollowed() {
        btnFollow.setText(R.string.follow);
        profile.followersCount = profile.followersCount - 1;
        followersCounter.setText(String.valueOf(profile.followersCount));
    }

    /**
     * Passes the button's on-screen position with x moved to its horizontal center: a button at x
     * 100 with width 80 gives 140. The y value stays at the top edge.
     */
    @OnClick({R.id.btnInvite})
    void onInviteButtonClick(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        location[0] = location[0] + (view.getWidth() / 2);
        startActivity(InviteActivity.newIntentWithDetails(location, getActivity(), String.valueOf(this.userId), this.profile.name));
    }

    /**
     * The label comparison ignores case and follows the string resources. A follow sends userId,
     * "F" and an empty string through postInteractor to PostSubscriber; an unfollow deletes the
     * stored followPostId through PostDelSubscriber.
     */
    @OnClick({R.id.btnFollow})
    void onFollowButtonClick(View view) {
        // The button label tells whether this click follows or unfollows
        if (((TextView) view).getText().toString().equalsIgnoreCase(getString(R.string.follow))) {
            presenter.postInteractor.setPostData(userId, "F", "").execute(presenter.new PostSubscriber());
        } else {
            presenter.postDelInteractor.setPostId(profile.followPostId).execute(presenter.new PostDelSubscriber());
        }
    }

    /**
     * Starts the post list for this user with the code "FE" and the tapped view's left screen x;
     * overridePendingTransition(0, 0) turns off the default window animation.
     */
    @OnClick({R.id.followers_layout})
    void onFollowerLayoutClick(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        PostListActivity.startPostList(location[0], getActivity(), userId, "FE");
        getActivity().overridePendingTransition(0, 0);
    }

    /**
     * Same as onFollowerLayoutClick, but with the code "FI".
     */
    @OnClick({R.id.following_layout})
    void onFollowingLayoutClick(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        PostListActivity.startPostList(location[0], getActivity(), userId, "FI");
        getActivity().overridePendingTransition(0, 0);
    }

    /**
     * Opens the invites list only on one's own profile; on anyone else's profile the tap does
     * nothing.
     */
    @OnClick({R.id.invites})
    void onInvitesLayoutClick() {
        if (userId == loggedInUserId) {
            InvitesListActivity.launch(getActivity());
        }
    }

    /**
     * Passes the avatar id that showProfile stored in the tag, along with the tapped view itself,
     * to DetailActivity; the cast requires the host activity to be a BaseActivity.
     */
    @OnClick({R.id.ivUserProfilePhoto})
    void onProfileImageClick(View view) {
        String tag = (String) view.getTag();
        BaseActivity baseActivity = (BaseActivity) getActivity();
        DetailActivity.launch(baseActivity, view, tag);
    }

    /**
     * Example: userId 7 with loggedInUserId 3 gives "3|7", and user 3 viewing user 7 from the
     * other side gives the same key, so both users reach one conversation.
     */
    @OnClick({R.id.btnMessage})
    void onMessageClick() {
        // The conversation key puts the smaller user id first
        if (userId > loggedInUserId) {
            presenter.addConversation(loggedInUserId + "|" + userId);
        } else {
            presenter.addConversation(userId + "|" + loggedInUserId);
        }
    }

    /**
     * Builds the Chat from the presenter's chat id and the name currently shown in userName, then
     * opens it with reveal location {0, 0}.
     */
    @Override
    public final void openChat(long chatId) {
        Chat chat = new Chat(chatId);
        chat.name = userName.getText().toString();
        startActivity(ChatActivity.createIntent(new int[]{0, 0}, getActivity(), chat, true));
    }

    /**
     * An inner class, so getItem can read the fragment's userId and profile; it is created only
     * after showProfile has stored a non-null profile.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {
        public PagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * Pages 0 and 1 start from the profile's likePostId and commentPostId, and page 2 starts
         * from 0. An index beyond 2 would return null, which the fixed count of 3 prevents.
         */
        @Override
        public final Fragment getItem(int i) {
            Fragment fragment = null;
            switch (i) {
                case 0:
                    fragment = PostListFragment.newInstance(userId, "L", profile.likePostId);
                    break;
                case 1:
                    fragment = PostListFragment.newInstance(userId, "M", profile.commentPostId);
                    break;
                case 2:
                    fragment = PostListFragment.newInstance(userId, "O", 0L);
                    break;
            }
            return fragment;
        }

        @Override
        public final int getCount() {
            return 3;
        }
    }
}
