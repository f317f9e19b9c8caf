/*
 * Declares the injector for the app's fragments, built on top of ApplicationComponent plus
 * ActivityModule. Bindings come from two places: the provides methods of ActivityModule, and the
 * getters that ApplicationComponent exposes, such as getRepository or getAccountManager. Anything
 * else in the parent graph is out of reach. Each inject method fills the @Inject members of
 * exactly the fragment type it names, so a fragment must be passed to its own method, and injected
 * before those members are read.
 */
package com.fenraria.huho.presentation.di.components;

import com.fenraria.huho.presentation.di.modules.ActivityModule;
import com.fenraria.huho.presentation.view.fragment.auth.LoginFragment;
import com.fenraria.huho.presentation.view.fragment.auth.SignupFragment;
import com.fenraria.huho.presentation.view.fragment.chat.chatfragment.ChatFragment;
import com.fenraria.huho.presentation.view.fragment.chat.info.ChatInfoFragment;
import com.fenraria.huho.presentation.view.fragment.chat.list.ChatsListFragment;
import com.fenraria.huho.presentation.view.fragment.fresh.FreshFragment;
import com.fenraria.huho.presentation.view.fragment.friends.ContactsFragment;
import com.fenraria.huho.presentation.view.fragment.friends.FriendsMenuFragment;
import com.fenraria.huho.presentation.view.fragment.friends.VKFragment;
import com.fenraria.huho.presentation.view.fragment.invites.factory.InviteFinalFragment;
import com.fenraria.huho.presentation.view.fragment.invites.incoming.AgreementFragment;
import com.fenraria.huho.presentation.view.fragment.invites.incoming.IncomingInviteFragment;
import com.fenraria.huho.presentation.view.fragment.invites.invitelist.AcceptedListFragment;
import com.fenraria.huho.presentation.view.fragment.invites.invitelist.InvitesListFragment;
import com.fenraria.huho.presentation.view.fragment.nearby.NearbyFragment;
import com.fenraria.huho.presentation.view.fragment.online.OnlineFragment;
import com.fenraria.huho.presentation.view.fragment.postlist.PostListFragment;
import com.fenraria.huho.presentation.view.fragment.profile.ProfileFragment;
import com.fenraria.huho.presentation.view.fragment.search.SearchFragment;
import com.fenraria.huho.presentation.view.fragment.search.SelectFragment;
import com.fenraria.huho.presentation.view.fragment.settings.SettingsMainFragment;
import com.fenraria.huho.presentation.view.fragment.settings.SupportFragment;
import com.fenraria.huho.presentation.view.fragment.settings.profile.EditProfileFragment;
import com.fenraria.huho.presentation.view.fragment.settings.profile.avatar.EditAvatarFragment;
import com.fenraria.huho.presentation.view.fragment.settings.profile.password.EditPasswordFragment;
import com.fenraria.huho.presentation.view.fragment.settings.profile.phone.EditPhoneFragment;
import com.fenraria.huho.presentation.view.fragment.shaker.ShakerFragment;

import dagger.Component;

/**
 * Building this component takes the parent ApplicationComponent instance, so parent singletons
 * reached through its getters stay shared across every MainComponent built from it.
 */
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class})
public interface MainComponent {

    // As with every method here, a subclass passed in gets only the members of the declared type.
    void injectLoginFragment(LoginFragment loginFragment);

    void injectSignupFragment(SignupFragment signupFragment);

    // Chat fragments can use the shared Repository and the thread executors only because the
    // parent exposes them through getters.
    void injectChatFragment(ChatFragment chatFragment);

    void injectChatInfoFragment(ChatInfoFragment chatInfoFragment);

    void injectChatsListFragment(ChatsListFragment chatsListFragment);

    void injectFreshFragment(FreshFragment freshFragment);

    void injectContactsFragment(ContactsFragment contactsFragment);

    void injectFriendsMenuFragment(FriendsMenuFragment friendsMenuFragment);

    void injectVKFragment(VKFragment vkFragment);

    void injectInviteFinalFragment(InviteFinalFragment inviteFinalFragment);

    void injectAgreementFragment(AgreementFragment agreementFragment);

    void injectIncomingInviteFragment(IncomingInviteFragment incomingInviteFragment);

    void injectAcceptedListFragment(AcceptedListFragment acceptedListFragment);

    void injectInvitesListFragment(InvitesListFragment invitesListFragment);

    void injectNearbyFragment(NearbyFragment nearbyFragment);

    void injectOnlineFragment(OnlineFragment onlineFragment);

    void injectPostListFragment(PostListFragment postListFragment);

    void injectProfileFragment(ProfileFragment profileFragment);

    void injectSearchFragment(SearchFragment searchFragment);

    void injectSelectFragment(SelectFragment selectFragment);

    // Adding a fragment type needs its own method here; there is no catch-all, so a fragment with
    // no matching method is never injected.
    void injectSettingsMainFragment(SettingsMainFragment settingsMainFragment);

    void injectSupportFragment(SupportFragment supportFragment);

    void injectEditProfileFragment(EditProfileFragment editProfileFragment);

    void injectEditAvatarFragment(EditAvatarFragment editAvatarFragment);

    void injectEditPasswordFragment(EditPasswordFragment editPasswordFragment);

    void injectEditPhoneFragment(EditPhoneFragment editPhoneFragment);

    // A fragment whose @Inject type is neither bound in ActivityModule nor exposed by
    // ApplicationComponent makes this component fail to build.
    void injectShakerFragment(ShakerFragment shakerFragment);
}
