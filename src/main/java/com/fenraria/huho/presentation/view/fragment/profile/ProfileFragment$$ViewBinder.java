/*
 * Copies the views of a ProfileFragment's inflated layout into its fields, routes clicks on seven
 * of those views to the fragment's handler methods, and clears the fields again on unbind. bind
 * looks up each view by resource id in source. Where a field is narrower than View, it casts the
 * view to that type. For clickable views it attaches a debounced listener that calls back into the
 * same target instance. unbind nulls the same 22 fields, so fragment code that runs after
 * unbinding must check its view fields for null, and bind must run before any of them are read.
 */
package com.fenraria.huho.presentation.view.fragment.profile;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.Huho.R;

/**
 * T is bounded by ProfileFragment so the binder can assign the fragment's package-private view
 * fields and call its package-private click handlers directly; making any of them private, or
 * renaming one, breaks this class.
 */
public class ProfileFragment$$ViewBinder<T extends ProfileFragment> implements ViewBinder<T> {
    /**
     * Each findRequiredView call throws an exception naming the field when the id is absent from
     * source, so a layout missing one of these ids stops binding there and leaves the later fields
     * unset. ProfileFragment passes its freshly inflated fragment view as source.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void bind(final Finder finder, final T target, Object source) {
        // Reused holder for views that get both a field and a click listener, so the listener goes
        // on the same instance that was stored in the field.
        View view;
        // castView checks the found view against the field's declared type and reports a mismatch
        // with the same field description rather than a bare cast failure.
        target.coordinatorLayout = finder.castView(finder.findRequiredView(source, R.id.content, "field 'coordinatorLayout'"), R.id.content, "field 'coordinatorLayout'");
        target.tlUserProfileTabs = finder.castView(finder.findRequiredView(source, R.id.tlUserProfileTabs, "field 'tlUserProfileTabs'"), R.id.tlUserProfileTabs, "field 'tlUserProfileTabs'");
        view = finder.findRequiredView(source, R.id.ivUserProfilePhoto, "field 'ivUserProfilePhoto' and method 'onProfileImageClick'");
        target.ivUserProfilePhoto = finder.castView(view, R.id.ivUserProfilePhoto, "field 'ivUserProfilePhoto'");
        // DebouncingOnClickListener drops a click that arrives before clicking has been re-enabled
        // after the previous one, so a quick double tap runs the handler once. The anonymous
        // listener captures target, and unbind does not remove it from the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onProfileImageClick(clicked);
            }
        });
        target.userName = finder.castView(finder.findRequiredView(source, R.id.userName, "field 'userName'"), R.id.userName, "field 'userName'");
        // The ids differ from field names: userAlias uses R.id.text, and invites_layout uses
        // R.id.invites while invitesCounter uses counter_invites.
        target.userAlias = finder.castView(finder.findRequiredView(source, R.id.text, "field 'userAlias'"), R.id.text, "field 'userAlias'");
        target.last_seen = finder.castView(finder.findRequiredView(source, R.id.lvLastSeen, "field 'last_seen'"), R.id.lvLastSeen, "field 'last_seen'");
        target.invitesCounter = finder.castView(finder.findRequiredView(source, R.id.counter_invites, "field 'invitesCounter'"), R.id.counter_invites, "field 'invitesCounter'");
        target.followersCounter = finder.castView(finder.findRequiredView(source, R.id.tsFollowersCounter, "field 'followersCounter'"), R.id.tsFollowersCounter, "field 'followersCounter'");
        target.followingCounter = finder.castView(finder.findRequiredView(source, R.id.counter_following, "field 'followingCounter'"), R.id.counter_following, "field 'followingCounter'");
        // No castView here because vUserDetails, vUserStats and vUserProfileRoot are declared as
        // plain View.
        target.vUserDetails = finder.findRequiredView(source, R.id.vUserDetails, "field 'vUserDetails'");
        view = finder.findRequiredView(source, R.id.btnMessage, "field 'btnMessage' and method 'onMessageClick'");
        target.btnMessage = finder.castView(view, R.id.btnMessage, "field 'btnMessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // onMessageClick takes no parameter, so the clicked view is dropped;
                // onInvitesLayoutClick below works the same way.
                target.onMessageClick();
            }
        });
        view = finder.findRequiredView(source, R.id.btnInvite, "field 'btnInvite' and method 'onInviteButtonClick'");
        target.btnInvite = finder.castView(view, R.id.btnInvite, "field 'btnInvite'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onInviteButtonClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.btnFollow, "field 'btnFollow' and method 'onFollowButtonClick'");
        target.btnFollow = finder.castView(view, R.id.btnFollow, "field 'btnFollow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onFollowButtonClick(clicked);
            }
        });
        target.vUserStats = finder.findRequiredView(source, R.id.vUserStats, "field 'vUserStats'");
        target.vUserProfileRoot = finder.findRequiredView(source, R.id.vUserProfileRoot, "field 'vUserProfileRoot'");
        view = finder.findRequiredView(source, R.id.followers_layout, "field 'followers_layout' and method 'onFollowerLayoutClick'");
        target.followers_layout = finder.castView(view, R.id.followers_layout, "field 'followers_layout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onFollowerLayoutClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.following_layout, "field 'following_layout' and method 'onFollowingLayoutClick'");
        target.following_layout = finder.castView(view, R.id.following_layout, "field 'following_layout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onFollowingLayoutClick(clicked);
            }
        });
        target.buttons_layout = finder.castView(finder.findRequiredView(source, R.id.layoutButton, "field 'buttons_layout'"), R.id.layoutButton, "field 'buttons_layout'");
        view = finder.findRequiredView(source, R.id.invites, "field 'invites_layout' and method 'onInvitesLayoutClick'");
        target.invites_layout = finder.castView(view, R.id.invites, "field 'invites_layout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onInvitesLayoutClick();
            }
        });
        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'");
        target.pbar = finder.castView(finder.findRequiredView(source, R.id.pbar, "field 'pbar'"), R.id.pbar, "field 'pbar'");
        target.emptyTextView = finder.castView(finder.findRequiredView(source, R.id.emptyView, "field 'emptyTextView'"), R.id.emptyView, "field 'emptyTextView'");
    }

    /**
     * Nulls every field that bind assigned, in the same order, but leaves the click listeners
     * attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.coordinatorLayout = null;
        target.tlUserProfileTabs = null;
        target.ivUserProfilePhoto = null;
        target.userName = null;
        target.userAlias = null;
        target.last_seen = null;
        target.invitesCounter = null;
        target.followersCounter = null;
        target.followingCounter = null;
        target.vUserDetails = null;
        target.btnMessage = null;
        target.btnInvite = null;
        target.btnFollow = null;
        target.vUserStats = null;
        target.vUserProfileRoot = null;
        target.followers_layout = null;
        target.following_layout = null;
        target.buttons_layout = null;
        target.invites_layout = null;
        target.viewPager = null;
        target.pbar = null;
        target.emptyTextView = null;
    }
}
