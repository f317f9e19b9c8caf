/*
 * Builds the graph of presenters and fragment members on top of an ApplicationComponent. The
 * Builder collects the parent component and an ActivityModule, and build checks both before
 * calling the constructor. initialize then creates every provider in dependency order: five
 * adapters over the parent's provision methods, twenty-six interactor factories, twenty-three
 * presenter factories and twenty-six fragment injectors. Each inject method hands its fragment to
 * the matching injector, which fills the presenter and, for some screens, the AccountManager or
 * LocationService.
 */
package com.fenraria.huho.presentation.di.components;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.interactor.AddConversationInteractor;
import com.fenraria.huho.domain.interactor.AddConversationInteractor_Factory;
import com.fenraria.huho.domain.interactor.AvatarUploadInteractor;
import com.fenraria.huho.domain.interactor.AvatarUploadInteractor_Factory;
import com.fenraria.huho.domain.interactor.ChatListInteractor;
import com.fenraria.huho.domain.interactor.ChatListInteractor_Factory;
import com.fenraria.huho.domain.interactor.DeleteMessage;
import com.fenraria.huho.domain.interactor.DeleteMessage_Factory;
import com.fenraria.huho.domain.interactor.FreshInteractor;
import com.fenraria.huho.domain.interactor.FreshInteractor_Factory;
import com.fenraria.huho.domain.interactor.FriendInteractor;
import com.fenraria.huho.domain.interactor.FriendInteractor_Factory;
import com.fenraria.huho.domain.interactor.GetMessageList;
import com.fenraria.huho.domain.interactor.GetMessageList_Factory;
import com.fenraria.huho.domain.interactor.GetOnlineListIteractor;
import com.fenraria.huho.domain.interactor.GetOnlineListIteractor_Factory;
import com.fenraria.huho.domain.interactor.ImageUploadInteractor;
import com.fenraria.huho.domain.interactor.ImageUploadInteractor_Factory;
import com.fenraria.huho.domain.interactor.InviteInteractor;
import com.fenraria.huho.domain.interactor.InviteInteractor_Factory;
import com.fenraria.huho.domain.interactor.InviteListInteractor;
import com.fenraria.huho.domain.interactor.InviteListInteractor_Factory;
import com.fenraria.huho.domain.interactor.InviteReplyInteractor;
import com.fenraria.huho.domain.interactor.InviteReplyInteractor_Factory;
import com.fenraria.huho.domain.interactor.LoadChatsList;
import com.fenraria.huho.domain.interactor.LoadChatsList_Factory;
import com.fenraria.huho.domain.interactor.LoadMessagesHistory;
import com.fenraria.huho.domain.interactor.LoadMessagesHistory_Factory;
import com.fenraria.huho.domain.interactor.LoginInteractor;
import com.fenraria.huho.domain.interactor.LoginInteractor_Factory;
import com.fenraria.huho.domain.interactor.LogoutInteractor;
import com.fenraria.huho.domain.interactor.LogoutInteractor_Factory;
import com.fenraria.huho.domain.interactor.NearbyInteractor;
import com.fenraria.huho.domain.interactor.NearbyInteractor_Factory;
import com.fenraria.huho.domain.interactor.OfuInteractor;
import com.fenraria.huho.domain.interactor.OfuInteractor_Factory;
import com.fenraria.huho.domain.interactor.PostDelInteractor;
import com.fenraria.huho.domain.interactor.PostDelInteractor_Factory;
import com.fenraria.huho.domain.interactor.PostInteractor;
import com.fenraria.huho.domain.interactor.PostInteractor_Factory;
import com.fenraria.huho.domain.interactor.PostListInteractor;
import com.fenraria.huho.domain.interactor.PostListInteractor_Factory;
import com.fenraria.huho.domain.interactor.ProfileInteractor;
import com.fenraria.huho.domain.interactor.ProfileInteractor_Factory;
import com.fenraria.huho.domain.interactor.SearchInteractor;
import com.fenraria.huho.domain.interactor.SearchInteractor_Factory;
import com.fenraria.huho.domain.interactor.SendMessage;
import com.fenraria.huho.domain.interactor.SendMessage_Factory;
import com.fenraria.huho.domain.interactor.ShakeInteractor;
import com.fenraria.huho.domain.interactor.ShakeInteractor_Factory;
import com.fenraria.huho.domain.interactor.SignupInteractor;
import com.fenraria.huho.domain.interactor.SignupInteractor_Factory;
import com.fenraria.huho.domain.repository.Repository;
import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.di.modules.ActivityModule;
import com.fenraria.huho.presentation.gps.LocationService;
import com.fenraria.huho.presentation.presenter.AcceptedListPresenter;
import com.fenraria.huho.presentation.presenter.AcceptedListPresenter_Factory;
import com.fenraria.huho.presentation.presenter.ChatInfoPresenter;
import com.fenraria.huho.presentation.presenter.ChatInfoPresenter_Factory;
import com.fenraria.huho.presentation.presenter.ChatListPresenter;
import com.fenraria.huho.presentation.presenter.ChatListPresenter_Factory;
import com.fenraria.huho.presentation.presenter.ChatPresenter;
import com.fenraria.huho.presentation.presenter.ChatPresenter_Factory;
import com.fenraria.huho.presentation.presenter.EditAvatarPresenter;
import com.fenraria.huho.presentation.presenter.EditAvatarPresenter_Factory;
import com.fenraria.huho.presentation.presenter.EditPasswordPresenter;
import com.fenraria.huho.presentation.presenter.EditPasswordPresenter_Factory;
import com.fenraria.huho.presentation.presenter.EditPhonePresenter;
import com.fenraria.huho.presentation.presenter.EditPhonePresenter_Factory;
import com.fenraria.huho.presentation.presenter.EditProfilePresenter;
import com.fenraria.huho.presentation.presenter.EditProfilePresenter_Factory;
import com.fenraria.huho.presentation.presenter.FreshPresenter;
import com.fenraria.huho.presentation.presenter.FreshPresenter_Factory;
import com.fenraria.huho.presentation.presenter.FriendPresenter;
import com.fenraria.huho.presentation.presenter.FriendPresenter_Factory;
import com.fenraria.huho.presentation.presenter.IncomingInvitePresenter;
import com.fenraria.huho.presentation.presenter.IncomingInvitePresenter_Factory;
import com.fenraria.huho.presentation.presenter.InviteListPresenter;
import com.fenraria.huho.presentation.presenter.InviteListPresenter_Factory;
import com.fenraria.huho.presentation.presenter.InvitePresenter;
import com.fenraria.huho.presentation.presenter.InvitePresenter_Factory;
import com.fenraria.huho.presentation.presenter.LoginPresenter;
import com.fenraria.huho.presentation.presenter.LoginPresenter_Factory;
import com.fenraria.huho.presentation.presenter.NearbyPresenter;
import com.fenraria.huho.presentation.presenter.NearbyPresenter_Factory;
import com.fenraria.huho.presentation.presenter.OnlinePresenter;
import com.fenraria.huho.presentation.presenter.OnlinePresenter_Factory;
import com.fenraria.huho.presentation.presenter.PostListPresenter;
import com.fenraria.huho.presentation.presenter.PostListPresenter_Factory;
import com.fenraria.huho.presentation.presenter.ProfilePresenter;
import com.fenraria.huho.presentation.presenter.ProfilePresenter_Factory;
import com.fenraria.huho.presentation.presenter.SearchPresenter;
import com.fenraria.huho.presentation.presenter.SearchPresenter_Factory;
import com.fenraria.huho.presentation.presenter.SettingsPresenter;
import com.fenraria.huho.presentation.presenter.SettingsPresenter_Factory;
import com.fenraria.huho.presentation.presenter.ShakerPresenter;
import com.fenraria.huho.presentation.presenter.ShakerPresenter_Factory;
import com.fenraria.huho.presentation.presenter.SignupPresenter;
import com.fenraria.huho.presentation.presenter.SignupPresenter_Factory;
import com.fenraria.huho.presentation.presenter.SupportPresenter;
import com.fenraria.huho.presentation.presenter.SupportPresenter_Factory;
import com.fenraria.huho.presentation.view.fragment.auth.LoginFragment;
import com.fenraria.huho.presentation.view.fragment.auth.LoginFragment_MembersInjector;
import com.fenraria.huho.presentation.view.fragment.auth.SignupFragment;
import com.fenraria.huho.presentation.view.fragment.auth.SignupFragment_MembersInjector;
import com.fenraria.huho.presentation.view.fragment.chat.chatfragment.ChatFragment;
import com.fenraria.huho.presentation.view.fragment.chat.chatfragment.ChatFragment_MembersInjector;
import com.fenraria.huho.presentation.view.fragment.chat.info.ChatInfoFragment;
import com.fenraria.huho.presentation.view.fragment.chat.info.ChatInfoFragment_MembersInjector;
import com.fenraria.huho.presentation.view.fragment.chat.list.ChatsListFragment;
import com.fenraria.huho.presentation.view.fragment.chat.list.ChatsListFragment_MembersInjector;
import com.fenraria.huho.presentation.view.fragment.fresh.FreshFragment;
import com.fenraria.huho.presentation.view.fragment.fresh.FreshFragment_MembersInjector;
import com.fenraria.huho.presentation.view.fragment.friends.ContactsFragment;
import com.fenraria.huho.presentation.view.fragment.friends.ContactsFragment_MembersInjector;
import com.fenraria.huho.presentation.view.fragment.friends.FriendsMenuFragment;
import com.fenraria.huho.presentation.view.fragment.friends.FriendsMenuFragment_MembersInjector;
import com.fenraria.huho.presentation.view.fragment.friends.VKFragment;
import com.fenraria.huho.presentation.view.fragment.friends.VKFragment_MembersInjector;
import com.fenraria.huho.presentation.view.fragment.invites.factory.InviteFinalFragment;
import com.fenraria.huho.presentation.view.fragment.invites.factory.InviteFinalFragment_MembersInjector;
import com.fenraria.huho.presentation.view.fragment.invites.incoming.AgreementFragment;
import com.fenraria.huho.presentation.view.fragment.invites.incoming.IncomingInviteFragment;
import com.fenraria.huho.presentation.view.fragment.invites.incoming.IncomingInviteFragment_MembersInjector;
import com.fenraria.huho.presentation.view.fragment.invites.invitelist.AcceptedListFragment;
import com.fenraria.huho.presentation.view.fragment.invites.invitelist.AcceptedListFragment_MembersInjector;
import com.fenraria.huho.presentation.view.fragment.invites.invitelist.InvitesListFragment;
import com.fenraria.huho.presentation.view.fragment.invites.invitelist.InvitesListFragment_MembersInjector;
import com.fenraria.huho.presentation.view.fragment.nearby.NearbyFragment;
import com.fenraria.huho.presentation.view.fragment.nearby.NearbyFragment_MembersInjector;
import com.fenraria.huho.presentation.view.fragment.online.OnlineFragment;
import com.fenraria.huho.presentation.view.fragment.online.OnlineFragment_MembersInjector;
import com.fenraria.huho.presentation.view.fragment.postlist.PostListFragment;
import com.fenraria.huho.presentation.view.fragment.postlist.PostListFragment_MembersInjector;
import com.fenraria.huho.presentation.view.fragment.profile.ProfileFragment;
import com.fenraria.huho.presentation.view.fragment.profile.ProfileFragment_MembersInjector;
import com.fenraria.huho.presentation.view.fragment.search.SearchFragment;
import com.fenraria.huho.presentation.view.fragment.search.SearchFragment_MembersInjector;
import com.fenraria.huho.presentation.view.fragment.search.SelectFragment;
import com.fenraria.huho.presentation.view.fragment.search.SelectFragment_MembersInjector;
import com.fenraria.huho.presentation.view.fragment.settings.SettingsMainFragment;
import com.fenraria.huho.presentation.view.fragment.settings.SettingsMainFragment_MembersInjector;
import com.fenraria.huho.presentation.view.fragment.settings.SupportFragment;
import com.fenraria.huho.presentation.view.fragment.settings.SupportFragment_MembersInjector;
import com.fenraria.huho.presentation.view.fragment.settings.profile.EditProfileFragment;
import com.fenraria.huho.presentation.view.fragment.settings.profile.EditProfileFragment_MembersInjector;
import com.fenraria.huho.presentation.view.fragment.settings.profile.avatar.EditAvatarFragment;
import com.fenraria.huho.presentation.view.fragment.settings.profile.avatar.EditAvatarFragment_MembersInjector;
import com.fenraria.huho.presentation.view.fragment.settings.profile.password.EditPasswordFragment;
import com.fenraria.huho.presentation.view.fragment.settings.profile.password.EditPasswordFragment_MembersInjector;
import com.fenraria.huho.presentation.view.fragment.settings.profile.phone.EditPhoneFragment;
import com.fenraria.huho.presentation.view.fragment.settings.profile.phone.EditPhoneFragment_MembersInjector;
import com.fenraria.huho.presentation.view.fragment.shaker.ShakerFragment;
import com.fenraria.huho.presentation.view.fragment.shaker.ShakerFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerMainComponent implements MainComponent {
    /**
     * Backed by the ApplicationComponent and handed to twenty-four interactor factories: every
     * interactor except GetMessageList and ChatListInteractor.
     */
    private Provider<ThreadExecutor> getThreadExecutorProvider;
    /**
     * Goes to the same twenty-four interactor factories as the thread executor, always as the last
     * argument after the repository and the executor.
     */
    private Provider<PostExecutionThread> getPostExecutionThreadProvider;
    /**
     * The one dependency all twenty-six interactor factories share; GetMessageList and
     * ChatListInteractor receive nothing else.
     */
    private Provider<Repository> getRepositoryProvider;
    /**
     * No presenter receives it. Thirteen fragment injectors take it beside their presenter
     * provider, and FriendsMenuFragment's injector takes it alone.
     */
    private Provider<AccountManager> getAccountManagerProvider;
    /**
     * Used only by NearbyFragment's injector, next to NearbyPresenter; no presenter or interactor
     * receives it.
     */
    private Provider<LocationService> getLocationServiceProvider;
    /**
     * Consumed only by LoginPresenter's factory; built from the repository, the thread executor
     * and the post-execution thread, like most interactors here.
     */
    private Provider<LoginInteractor> loginInteractorProvider;
    /**
     * Consumed only by SignupPresenter's factory; each SignupInteractor it yields still needs
     * setParams before its observable is created.
     */
    private Provider<SignupInteractor> signupInteractorProvider;
    /**
     * First of the five interactor providers passed to ChatPresenter's factory.
     */
    private Provider<LoadMessagesHistory> loadMessagesHistoryProvider;
    /**
     * Built from the repository alone, unlike the three-dependency interactors; second of
     * ChatPresenter's five inputs.
     */
    private Provider<GetMessageList> getMessageListProvider;
    /**
     * Third of ChatPresenter's inputs, wired with the repository, the thread executor and the
     * post-execution thread.
     */
    private Provider<SendMessage> sendMessageProvider;
    /**
     * Fourth of ChatPresenter's inputs; no other presenter takes this provider.
     */
    private Provider<DeleteMessage> deleteMessageProvider;
    /**
     * Last of ChatPresenter's five inputs; avatar uploads go through
     * avatarUploadInteractorProvider instead, which only EditAvatarPresenter uses.
     */
    private Provider<ImageUploadInteractor> imageUploadInteractorProvider;
    /**
     * First input of ChatListPresenter, the only presenter that takes it.
     */
    private Provider<LoadChatsList> loadChatsListProvider;
    /**
     * Repository-only, like getMessageListProvider; second input of ChatListPresenter.
     */
    private Provider<ChatListInteractor> chatListInteractorProvider;
    /**
     * The most widely shared interactor provider: ChatListPresenter, IncomingInvitePresenter,
     * InviteListPresenter, ProfilePresenter and SupportPresenter all take it.
     */
    private Provider<AddConversationInteractor> addConversationInteractorProvider;
    /**
     * Sole input of FreshPresenter.
     */
    private Provider<FreshInteractor> freshInteractorProvider;
    /**
     * Sole input of FriendPresenter, so ContactsFragment and VKFragment both reach it through
     * their presenters.
     */
    private Provider<FriendInteractor> friendInteractorProvider;
    /**
     * Sole input of InvitePresenter, which only InviteFinalFragment receives.
     */
    private Provider<InviteInteractor> inviteInteractorProvider;
    /**
     * Shared by three presenters: second argument for IncomingInvitePresenter and
     * AcceptedListPresenter, third for InviteListPresenter.
     */
    private Provider<InviteReplyInteractor> inviteReplyInteractorProvider;
    /**
     * Taken as the first argument by both AcceptedListPresenter and InviteListPresenter.
     */
    private Provider<InviteListInteractor> inviteListInteractorProvider;
    /**
     * Used by InviteListPresenter and PostListPresenter as their last argument, and by
     * ProfilePresenter as its third.
     */
    private Provider<PostDelInteractor> postDelInteractorProvider;
    /**
     * Sole input of NearbyPresenter; the location service is given to NearbyFragment directly, not
     * to this interactor.
     */
    private Provider<NearbyInteractor> nearbyInteractorProvider;
    /**
     * Sole input of OnlinePresenter.
     */
    private Provider<GetOnlineListIteractor> getOnlineListIteractorProvider;
    /**
     * First of PostListPresenter's three inputs and used nowhere else.
     */
    private Provider<PostListInteractor> postListInteractorProvider;
    /**
     * Shared by PostListPresenter and ProfilePresenter, as the second argument in both.
     */
    private Provider<PostInteractor> postInteractorProvider;
    /**
     * ProfilePresenter takes it first; EditProfilePresenter takes it second, after
     * ofuInteractorProvider.
     */
    private Provider<ProfileInteractor> profileInteractorProvider;
    /**
     * Sole input of SearchPresenter, so SearchFragment and SelectFragment both reach it.
     */
    private Provider<SearchInteractor> searchInteractorProvider;
    /**
     * Sole input of SettingsPresenter, which SettingsMainFragment receives.
     */
    private Provider<LogoutInteractor> logoutInteractorProvider;
    /**
     * Shared by EditProfilePresenter, EditPasswordPresenter and EditPhonePresenter, as the first
     * argument in each.
     */
    private Provider<OfuInteractor> ofuInteractorProvider;
    /**
     * Sole input of EditAvatarPresenter.
     */
    private Provider<AvatarUploadInteractor> avatarUploadInteractorProvider;
    /**
     * Sole input of ShakerPresenter.
     */
    private Provider<ShakeInteractor> shakeInteractorProvider;
    /**
     * Injected only into LoginFragment; its factory takes just loginInteractorProvider.
     */
    private Provider<LoginPresenter> loginPresenterProvider;
    /**
     * Injected only into SignupFragment.
     */
    private Provider<SignupPresenter> signupPresenterProvider;
    /**
     * Built from five interactor providers; ChatFragment receives it together with the
     * AccountManager.
     */
    private Provider<ChatPresenter> chatPresenterProvider;
    /**
     * Its factory takes no providers, so ChatInfoPresenter depends on nothing in this component.
     */
    private Provider<ChatInfoPresenter> chatInfoPresenterProvider;
    /**
     * Built from the chat-list, ChatListInteractor and add-conversation providers; injected into
     * ChatsListFragment with the AccountManager.
     */
    private Provider<ChatListPresenter> chatListPresenterProvider;
    /**
     * Injected into FreshFragment, which gets no AccountManager.
     */
    private Provider<FreshPresenter> freshPresenterProvider;
    /**
     * One of two presenters, with SearchPresenter, whose provider feeds two fragments:
     * ContactsFragment and VKFragment.
     */
    private Provider<FriendPresenter> friendPresenterProvider;
    /**
     * Injected into InviteFinalFragment alongside the AccountManager.
     */
    private Provider<InvitePresenter> invitePresenterProvider;
    /**
     * Built from addConversationInteractorProvider and inviteReplyInteractorProvider;
     * IncomingInviteFragment receives it.
     */
    private Provider<IncomingInvitePresenter> incomingInvitePresenterProvider;
    /**
     * Injected into AcceptedListFragment, which, unlike InvitesListFragment, gets no
     * AccountManager.
     */
    private Provider<AcceptedListPresenter> acceptedListPresenterProvider;
    /**
     * Takes four interactor providers, more than any invite presenter: inviteList,
     * addConversation, inviteReply and postDel, in that order.
     */
    private Provider<InviteListPresenter> inviteListPresenterProvider;
    /**
     * Injected into NearbyFragment, the one screen that also gets the LocationService.
     */
    private Provider<NearbyPresenter> nearbyPresenterProvider;
    /**
     * Injected into OnlineFragment only.
     */
    private Provider<OnlinePresenter> onlinePresenterProvider;
    /**
     * Built from the post-list, post and postDel interactor providers; PostListFragment receives
     * it with the AccountManager.
     */
    private Provider<PostListPresenter> postListPresenterProvider;
    /**
     * Takes four interactor providers, including addConversation; ProfileFragment receives it with
     * the AccountManager.
     */
    private Provider<ProfilePresenter> profilePresenterProvider;
    /**
     * Feeds both SearchFragment and SelectFragment; only the latter also gets the AccountManager.
     */
    private Provider<SearchPresenter> searchPresenterProvider;
    /**
     * Injected into SettingsMainFragment; its only input is the logout interactor provider.
     */
    private Provider<SettingsPresenter> settingsPresenterProvider;
    /**
     * Built from addConversationInteractorProvider alone; SupportFragment receives it with the
     * AccountManager.
     */
    private Provider<SupportPresenter> supportPresenterProvider;
    /**
     * The only edit presenter with two inputs, ofuInteractorProvider and
     * profileInteractorProvider.
     */
    private Provider<EditProfilePresenter> editProfilePresenterProvider;
    /**
     * Built from avatarUploadInteractorProvider; EditAvatarFragment receives it with the
     * AccountManager.
     */
    private Provider<EditAvatarPresenter> editAvatarPresenterProvider;
    /**
     * Built from ofuInteractorProvider alone.
     */
    private Provider<EditPasswordPresenter> editPasswordPresenterProvider;
    /**
     * Built from ofuInteractorProvider alone; EditPhoneFragment receives it without an
     * AccountManager.
     */
    private Provider<EditPhonePresenter> editPhonePresenterProvider;
    /**
     * Injected into ShakerFragment only.
     */
    private Provider<ShakerPresenter> shakerPresenterProvider;
    /**
     * Gives LoginFragment its presenter and nothing else.
     */
    private MembersInjector<LoginFragment> loginFragmentMembersInjector;
    /**
     * Presenter only, like the login injector.
     */
    private MembersInjector<SignupFragment> signupFragmentMembersInjector;
    /**
     * Presenter plus AccountManager.
     */
    private MembersInjector<ChatFragment> chatFragmentMembersInjector;
    /**
     * Presenter only; that presenter itself has no dependencies.
     */
    private MembersInjector<ChatInfoFragment> chatInfoFragmentMembersInjector;
    /**
     * Presenter plus AccountManager.
     */
    private MembersInjector<ChatsListFragment> chatsListFragmentMembersInjector;
    /**
     * Presenter only.
     */
    private MembersInjector<FreshFragment> freshFragmentMembersInjector;
    /**
     * Presenter only, from the same provider as VKFragment's injector.
     */
    private MembersInjector<ContactsFragment> contactsFragmentMembersInjector;
    /**
     * The one injector without a presenter: FriendsMenuFragment receives just the AccountManager.
     */
    private MembersInjector<FriendsMenuFragment> friendsMenuFragmentMembersInjector;
    /**
     * FriendPresenter only, without the AccountManager, like ContactsFragment.
     */
    private MembersInjector<VKFragment> vKFragmentMembersInjector;
    /**
     * InvitePresenter plus AccountManager.
     */
    private MembersInjector<InviteFinalFragment> inviteFinalFragmentMembersInjector;
    /**
     * IncomingInvitePresenter plus AccountManager.
     */
    private MembersInjector<IncomingInviteFragment> incomingInviteFragmentMembersInjector;
    /**
     * AcceptedListPresenter only.
     */
    private MembersInjector<AcceptedListFragment> acceptedListFragmentMembersInjector;
    /**
     * InviteListPresenter plus AccountManager.
     */
    private MembersInjector<InvitesListFragment> invitesListFragmentMembersInjector;
    /**
     * NearbyPresenter plus LocationService; the only injector that uses the location provider.
     */
    private MembersInjector<NearbyFragment> nearbyFragmentMembersInjector;
    /**
     * OnlinePresenter only.
     */
    private MembersInjector<OnlineFragment> onlineFragmentMembersInjector;
    /**
     * PostListPresenter plus AccountManager.
     */
    private MembersInjector<PostListFragment> postListFragmentMembersInjector;
    /**
     * ProfilePresenter plus AccountManager.
     */
    private MembersInjector<ProfileFragment> profileFragmentMembersInjector;
    /**
     * SearchPresenter only.
     */
    private MembersInjector<SearchFragment> searchFragmentMembersInjector;
    /**
     * SearchPresenter plus AccountManager, from the same presenter provider as SearchFragment.
     */
    private MembersInjector<SelectFragment> selectFragmentMembersInjector;
    /**
     * SettingsPresenter only.
     */
    private MembersInjector<SettingsMainFragment> settingsMainFragmentMembersInjector;
    /**
     * SupportPresenter plus AccountManager.
     */
    private MembersInjector<SupportFragment> supportFragmentMembersInjector;
    /**
     * EditProfilePresenter plus AccountManager.
     */
    private MembersInjector<EditProfileFragment> editProfileFragmentMembersInjector;
    /**
     * EditAvatarPresenter plus AccountManager.
     */
    private MembersInjector<EditAvatarFragment> editAvatarFragmentMembersInjector;
    /**
     * EditPasswordPresenter plus AccountManager.
     */
    private MembersInjector<EditPasswordFragment> editPasswordFragmentMembersInjector;
    /**
     * EditPhonePresenter only, with no AccountManager.
     */
    private MembersInjector<EditPhoneFragment> editPhoneFragmentMembersInjector;
    /**
     * ShakerPresenter only.
     */
    private MembersInjector<ShakerFragment> shakerFragmentMembersInjector;

    /**
     * Private, so Builder.build is the only caller, and it passes itself.
     */
    private DaggerMainComponent(Builder builder) {
        // Checked only when the JVM runs with assertions enabled; build always passes its own
        // non-null this anyway.
        assert builder != null;
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Nothing here is scoped: every injection gets a new presenter with new interactors. Only the
     * ApplicationComponent's provision methods are shared.
     */
    private void initialize(final Builder builder) {
        // Each of the five adapters copies builder.applicationComponent into its own final field
        // when created and calls the matching provision method on every get(). It keeps no result,
        // so what repeated calls return depends on the ApplicationComponent.
        this.getThreadExecutorProvider = new Factory<ThreadExecutor>() {
            // Copied at construction, so reassigning the builder's public field after build does
            // not affect this component.
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public ThreadExecutor get() {
                ThreadExecutor provided = applicationComponent.getThreadExecutor();
                if (provided == null) {
                    // A null from the parent component becomes a NullPointerException here, at the
                    // first get() that sees it, instead of being passed on to an interactor.
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        // Same capture-and-check pattern as the thread executor adapter, over
        // getPostExecutionThread.
        this.getPostExecutionThreadProvider = new Factory<PostExecutionThread>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public PostExecutionThread get() {
                PostExecutionThread provided = applicationComponent.getPostExecutionThread();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        // Same pattern over getRepository; all twenty-six interactor factories read through this
        // adapter.
        this.getRepositoryProvider = new Factory<Repository>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Repository get() {
                Repository provided = applicationComponent.getRepository();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        // Same pattern over getAccountManager; only fragment injectors below use it.
        this.getAccountManagerProvider = new Factory<AccountManager>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public AccountManager get() {
                AccountManager provided = applicationComponent.getAccountManager();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        // Same pattern over getLocationService; only NearbyFragment's injector uses it.
        this.getLocationServiceProvider = new Factory<LocationService>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public LocationService get() {
                LocationService provided = applicationComponent.getLocationService();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        // From here on, order matters: each create call receives the provider fields as they stand
        // now. The five adapters above must already be assigned, and every provider must be
        // created after the ones it is given. Moving the presenter block above this one, for
        // example, would hand null providers to every presenter factory.
        this.loginInteractorProvider =
                LoginInteractor_Factory.create(
                        MembersInjectors.noOp(),
                        getRepositoryProvider,
                        getThreadExecutorProvider,
                        getPostExecutionThreadProvider);
        this.signupInteractorProvider =
                SignupInteractor_Factory.create(
                        MembersInjectors.noOp(),
                        getRepositoryProvider,
                        getThreadExecutorProvider,
                        getPostExecutionThreadProvider);
        this.loadMessagesHistoryProvider =
                LoadMessagesHistory_Factory.create(
                        MembersInjectors.noOp(),
                        getRepositoryProvider,
                        getThreadExecutorProvider,
                        getPostExecutionThreadProvider);
        // Repository-only factory: GetMessageList gets neither the thread executor nor the
        // post-execution thread from this component.
        this.getMessageListProvider = GetMessageList_Factory.create(getRepositoryProvider);
        this.sendMessageProvider =
                SendMessage_Factory.create(
                        MembersInjectors.noOp(),
                        getRepositoryProvider,
                        getThreadExecutorProvider,
                        getPostExecutionThreadProvider);
        this.deleteMessageProvider =
                DeleteMessage_Factory.create(
                        MembersInjectors.noOp(),
                        getRepositoryProvider,
                        getThreadExecutorProvider,
                        getPostExecutionThreadProvider);
        this.imageUploadInteractorProvider =
                ImageUploadInteractor_Factory.create(
                        MembersInjectors.noOp(),
                        getRepositoryProvider,
                        getThreadExecutorProvider,
                        getPostExecutionThreadProvider);
        this.loadChatsListProvider =
                LoadChatsList_Factory.create(
                        MembersInjectors.noOp(),
                        getRepositoryProvider,
                        getThreadExecutorProvider,
                        getPostExecutionThreadProvider);
        // Repository-only like GetMessageList, yet created after loadChatsListProvider because
        // both only need to exist before ChatListPresenter below.
        this.chatListInteractorProvider = ChatListInteractor_Factory.create(getRepositoryProvider);
        // Must be created before the five presenter factories that take it, the last of which is
        // SupportPresenter.
        this.addConversationInteractorProvider =
                AddConversationInteractor_Factory.create(
                        MembersInjectors.noOp(),
                        getRepositoryProvider,
                        getThreadExecutorProvider,
                        getPostExecutionThreadProvider);
        this.freshInteractorProvider =
                FreshInteractor_Factory.create(
                        MembersInjectors.noOp(),
                        getRepositoryProvider,
                        getThreadExecutorProvider,
                        getPostExecutionThreadProvider);
        this.friendInteractorProvider =
                FriendInteractor_Factory.create(
                        MembersInjectors.noOp(),
                        getRepositoryProvider,
                        getThreadExecutorProvider,
                        getPostExecutionThreadProvider);
        this.inviteInteractorProvider =
                InviteInteractor_Factory.create(
                        MembersInjectors.noOp(),
                        getRepositoryProvider,
                        getThreadExecutorProvider,
                        getPostExecutionThreadProvider);
        this.inviteReplyInteractorProvider =
                InviteReplyInteractor_Factory.create(
                        MembersInjectors.noOp(),
                        getRepositoryProvider,
                        getThreadExecutorProvider,
                        getPostExecutionThreadProvider);
        this.inviteListInteractorProvider =
                InviteListInteractor_Factory.create(
                        MembersInjectors.noOp(),
                        getRepositoryProvider,
                        getThreadExecutorProvider,
                        getPostExecutionThreadProvider);
        // Created before InviteListPresenter, PostListPresenter and ProfilePresenter, which all
        // take it.
        this.postDelInteractorProvider =
                PostDelInteractor_Factory.create(
                        MembersInjectors.noOp(),
                        getRepositoryProvider,
                        getThreadExecutorProvider,
                        getPostExecutionThreadProvider);
        this.nearbyInteractorProvider =
                NearbyInteractor_Factory.create(
                        MembersInjectors.noOp(),
                        getRepositoryProvider,
                        getThreadExecutorProvider,
                        getPostExecutionThreadProvider);
        this.getOnlineListIteractorProvider =
                GetOnlineListIteractor_Factory.create(
                        MembersInjectors.noOp(),
                        getRepositoryProvider,
                        getThreadExecutorProvider,
                        getPostExecutionThreadProvider);
        this.postListInteractorProvider =
                PostListInteractor_Factory.create(
                        MembersInjectors.noOp(),
                        getRepositoryProvider,
                        getThreadExecutorProvider,
                        getPostExecutionThreadProvider);
        this.postInteractorProvider =
                PostInteractor_Factory.create(
                        MembersInjectors.noOp(),
                        getRepositoryProvider,
                        getThreadExecutorProvider,
                        getPostExecutionThreadProvider);
        this.profileInteractorProvider =
                ProfileInteractor_Factory.create(
                        MembersInjectors.noOp(),
                        getRepositoryProvider,
                        getThreadExecutorProvider,
                        getPostExecutionThreadProvider);
        this.searchInteractorProvider =
                SearchInteractor_Factory.create(
                        MembersInjectors.noOp(),
                        getRepositoryProvider,
                        getThreadExecutorProvider,
                        getPostExecutionThreadProvider);
        this.logoutInteractorProvider =
                LogoutInteractor_Factory.create(
                        MembersInjectors.noOp(),
                        getRepositoryProvider,
                        getThreadExecutorProvider,
                        getPostExecutionThreadProvider);
        // Created before the three edit presenters that share it.
        this.ofuInteractorProvider =
                OfuInteractor_Factory.create(
                        MembersInjectors.noOp(),
                        getRepositoryProvider,
                        getThreadExecutorProvider,
                        getPostExecutionThreadProvider);
        this.avatarUploadInteractorProvider =
                AvatarUploadInteractor_Factory.create(
                        MembersInjectors.noOp(),
                        getRepositoryProvider,
                        getThreadExecutorProvider,
                        getPostExecutionThreadProvider);
        this.shakeInteractorProvider =
                ShakeInteractor_Factory.create(
                        MembersInjectors.noOp(),
                        getRepositoryProvider,
                        getThreadExecutorProvider,
                        getPostExecutionThreadProvider);

        // Presenter factories take only interactor providers; the AccountManager and
        // LocationService go straight to the fragment injectors below.
        this.loginPresenterProvider = LoginPresenter_Factory.create(loginInteractorProvider);
        this.signupPresenterProvider = SignupPresenter_Factory.create(signupInteractorProvider);
        this.chatPresenterProvider = ChatPresenter_Factory.create(loadMessagesHistoryProvider, getMessageListProvider, sendMessageProvider, deleteMessageProvider, imageUploadInteractorProvider);
        // No arguments: ChatInfoPresenter needs nothing from this graph.
        this.chatInfoPresenterProvider = ChatInfoPresenter_Factory.create();
        this.chatListPresenterProvider = ChatListPresenter_Factory.create(loadChatsListProvider, chatListInteractorProvider, addConversationInteractorProvider);
        this.freshPresenterProvider = FreshPresenter_Factory.create(freshInteractorProvider);
        this.friendPresenterProvider = FriendPresenter_Factory.create(friendInteractorProvider);
        this.invitePresenterProvider = InvitePresenter_Factory.create(inviteInteractorProvider);
        this.incomingInvitePresenterProvider = IncomingInvitePresenter_Factory.create(addConversationInteractorProvider, inviteReplyInteractorProvider);
        this.acceptedListPresenterProvider = AcceptedListPresenter_Factory.create(inviteListInteractorProvider, inviteReplyInteractorProvider);
        // The argument order must match InviteListPresenter_Factory's parameters; all four are
        // interactor providers, so a swap of two of them would not be caught by their declared
        // types alone.
        this.inviteListPresenterProvider = InviteListPresenter_Factory.create(inviteListInteractorProvider, addConversationInteractorProvider, inviteReplyInteractorProvider, postDelInteractorProvider);
        this.nearbyPresenterProvider = NearbyPresenter_Factory.create(nearbyInteractorProvider);
        this.onlinePresenterProvider = OnlinePresenter_Factory.create(getOnlineListIteractorProvider);
        this.postListPresenterProvider = PostListPresenter_Factory.create(postListInteractorProvider, postInteractorProvider, postDelInteractorProvider);
        this.profilePresenterProvider = ProfilePresenter_Factory.create(profileInteractorProvider, postInteractorProvider, postDelInteractorProvider, addConversationInteractorProvider);
        this.searchPresenterProvider = SearchPresenter_Factory.create(searchInteractorProvider);
        this.settingsPresenterProvider = SettingsPresenter_Factory.create(logoutInteractorProvider);
        this.supportPresenterProvider = SupportPresenter_Factory.create(addConversationInteractorProvider);
        this.editProfilePresenterProvider = EditProfilePresenter_Factory.create(ofuInteractorProvider, profileInteractorProvider);
        this.editAvatarPresenterProvider = EditAvatarPresenter_Factory.create(avatarUploadInteractorProvider);
        this.editPasswordPresenterProvider = EditPasswordPresenter_Factory.create(ofuInteractorProvider);
        this.editPhonePresenterProvider = EditPhonePresenter_Factory.create(ofuInteractorProvider);
        this.shakerPresenterProvider = ShakerPresenter_Factory.create(shakeInteractorProvider);

        // In every injector, MembersInjectors.noOp(), an injector that does nothing, comes first,
        // then the presenter provider, then the AccountManager or LocationService provider where
        // that fragment takes one.
        this.loginFragmentMembersInjector =
                LoginFragment_MembersInjector.create(
                        MembersInjectors.noOp(), loginPresenterProvider);
        this.signupFragmentMembersInjector =
                SignupFragment_MembersInjector.create(
                        MembersInjectors.noOp(), signupPresenterProvider);
        this.chatFragmentMembersInjector =
                ChatFragment_MembersInjector.create(
                        MembersInjectors.noOp(), chatPresenterProvider, getAccountManagerProvider);
        this.chatInfoFragmentMembersInjector =
                ChatInfoFragment_MembersInjector.create(
                        MembersInjectors.noOp(), chatInfoPresenterProvider);
        this.chatsListFragmentMembersInjector =
                ChatsListFragment_MembersInjector.create(
                        MembersInjectors.noOp(), chatListPresenterProvider, getAccountManagerProvider);
        this.freshFragmentMembersInjector =
                FreshFragment_MembersInjector.create(
                        MembersInjectors.noOp(), freshPresenterProvider);
        this.contactsFragmentMembersInjector =
                ContactsFragment_MembersInjector.create(
                        MembersInjectors.noOp(), friendPresenterProvider);
        this.friendsMenuFragmentMembersInjector =
                FriendsMenuFragment_MembersInjector.create(
                        MembersInjectors.noOp(), getAccountManagerProvider);
        this.vKFragmentMembersInjector =
                VKFragment_MembersInjector.create(
                        MembersInjectors.noOp(), friendPresenterProvider);
        this.inviteFinalFragmentMembersInjector =
                InviteFinalFragment_MembersInjector.create(
                        MembersInjectors.noOp(), invitePresenterProvider, getAccountManagerProvider);
        this.incomingInviteFragmentMembersInjector =
                IncomingInviteFragment_MembersInjector.create(
                        MembersInjectors.noOp(), incomingInvitePresenterProvider, getAccountManagerProvider);
        this.acceptedListFragmentMembersInjector =
                AcceptedListFragment_MembersInjector.create(
                        MembersInjectors.noOp(), acceptedListPresenterProvider);
        this.invitesListFragmentMembersInjector =
                InvitesListFragment_MembersInjector.create(
                        MembersInjectors.noOp(), inviteListPresenterProvider, getAccountManagerProvider);
        // The only place the location adapter is used.
        this.nearbyFragmentMembersInjector =
                NearbyFragment_MembersInjector.create(
                        MembersInjectors.noOp(), nearbyPresenterProvider, getLocationServiceProvider);
        this.onlineFragmentMembersInjector =
                OnlineFragment_MembersInjector.create(
                        MembersInjectors.noOp(), onlinePresenterProvider);
        this.postListFragmentMembersInjector =
                PostListFragment_MembersInjector.create(
                        MembersInjectors.noOp(), postListPresenterProvider, getAccountManagerProvider);
        this.profileFragmentMembersInjector =
                ProfileFragment_MembersInjector.create(
                        MembersInjectors.noOp(), profilePresenterProvider, getAccountManagerProvider);
        this.searchFragmentMembersInjector =
                SearchFragment_MembersInjector.create(
                        MembersInjectors.noOp(), searchPresenterProvider);
        // Shares searchPresenterProvider with SearchFragment's injector but adds the
        // AccountManager.
        this.selectFragmentMembersInjector =
                SelectFragment_MembersInjector.create(
                        MembersInjectors.noOp(), searchPresenterProvider, getAccountManagerProvider);
        this.settingsMainFragmentMembersInjector =
                SettingsMainFragment_MembersInjector.create(
                        MembersInjectors.noOp(), settingsPresenterProvider);
        this.supportFragmentMembersInjector =
                SupportFragment_MembersInjector.create(
                        MembersInjectors.noOp(), supportPresenterProvider, getAccountManagerProvider);
        this.editProfileFragmentMembersInjector =
                EditProfileFragment_MembersInjector.create(
                        MembersInjectors.noOp(), editProfilePresenterProvider, getAccountManagerProvider);
        this.editAvatarFragmentMembersInjector =
                EditAvatarFragment_MembersInjector.create(
                        MembersInjectors.noOp(), editAvatarPresenterProvider, getAccountManagerProvider);
        this.editPasswordFragmentMembersInjector =
                EditPasswordFragment_MembersInjector.create(
                        MembersInjectors.noOp(), editPasswordPresenterProvider, getAccountManagerProvider);
        // The only edit-screen injector built without getAccountManagerProvider.
        this.editPhoneFragmentMembersInjector =
                EditPhoneFragment_MembersInjector.create(
                        MembersInjectors.noOp(), editPhonePresenterProvider);
        this.shakerFragmentMembersInjector =
                ShakerFragment_MembersInjector.create(
                        MembersInjectors.noOp(), shakerPresenterProvider);
    }

    /**
     * Every inject method below only forwards to the injector created in initialize, so what a
     * fragment receives is settled entirely by that wiring.
     */
    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
        loginFragmentMembersInjector.injectMembers(loginFragment);
    }

    @Override
    public void injectSignupFragment(SignupFragment signupFragment) {
        signupFragmentMembersInjector.injectMembers(signupFragment);
    }

    @Override
    public void injectChatFragment(ChatFragment chatFragment) {
        chatFragmentMembersInjector.injectMembers(chatFragment);
    }

    @Override
    public void injectChatInfoFragment(ChatInfoFragment chatInfoFragment) {
        chatInfoFragmentMembersInjector.injectMembers(chatInfoFragment);
    }

    @Override
    public void injectChatsListFragment(ChatsListFragment chatsListFragment) {
        chatsListFragmentMembersInjector.injectMembers(chatsListFragment);
    }

    @Override
    public void injectFreshFragment(FreshFragment freshFragment) {
        freshFragmentMembersInjector.injectMembers(freshFragment);
    }

    /**
     * Uses the same presenter provider as injectVKFragment, so both fragments receive the same set
     * of members.
     */
    @Override
    public void injectContactsFragment(ContactsFragment contactsFragment) {
        contactsFragmentMembersInjector.injectMembers(contactsFragment);
    }

    @Override
    public void injectFriendsMenuFragment(FriendsMenuFragment friendsMenuFragment) {
        friendsMenuFragmentMembersInjector.injectMembers(friendsMenuFragment);
    }

    @Override
    public void injectVKFragment(VKFragment vkFragment) {
        vKFragmentMembersInjector.injectMembers(vkFragment);
    }

    @Override
    public void injectInviteFinalFragment(InviteFinalFragment inviteFinalFragment) {
        inviteFinalFragmentMembersInjector.injectMembers(inviteFinalFragment);
    }

    /**
     * AgreementFragment has no injector field; a noOp injector is obtained on each call, so the
     * fragment gets nothing from this component.
     */
    @Override
    public void injectAgreementFragment(AgreementFragment agreementFragment) {
        // No injected members.
        MembersInjectors.<AgreementFragment>noOp().injectMembers(agreementFragment);
    }

    @Override
    public void injectIncomingInviteFragment(IncomingInviteFragment incomingInviteFragment) {
        incomingInviteFragmentMembersInjector.injectMembers(incomingInviteFragment);
    }

    @Override
    public void injectAcceptedListFragment(AcceptedListFragment acceptedListFragment) {
        acceptedListFragmentMembersInjector.injectMembers(acceptedListFragment);
    }

    @Override
    public void injectInvitesListFragment(InvitesListFragment invitesListFragment) {
        invitesListFragmentMembersInjector.injectMembers(invitesListFragment);
    }

    @Override
    public void injectNearbyFragment(NearbyFragment nearbyFragment) {
        nearbyFragmentMembersInjector.injectMembers(nearbyFragment);
    }

    @Override
    public void injectOnlineFragment(OnlineFragment onlineFragment) {
        onlineFragmentMembersInjector.injectMembers(onlineFragment);
    }

    @Override
    public void injectPostListFragment(PostListFragment postListFragment) {
        postListFragmentMembersInjector.injectMembers(postListFragment);
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
        profileFragmentMembersInjector.injectMembers(profileFragment);
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
        searchFragmentMembersInjector.injectMembers(searchFragment);
    }

    /**
     * Unlike injectSearchFragment, this also supplies the AccountManager.
     */
    @Override
    public void injectSelectFragment(SelectFragment selectFragment) {
        selectFragmentMembersInjector.injectMembers(selectFragment);
    }

    @Override
    public void injectSettingsMainFragment(SettingsMainFragment settingsMainFragment) {
        settingsMainFragmentMembersInjector.injectMembers(settingsMainFragment);
    }

    @Override
    public void injectSupportFragment(SupportFragment supportFragment) {
        supportFragmentMembersInjector.injectMembers(supportFragment);
    }

    @Override
    public void injectEditProfileFragment(EditProfileFragment editProfileFragment) {
        editProfileFragmentMembersInjector.injectMembers(editProfileFragment);
    }

    @Override
    public void injectEditAvatarFragment(EditAvatarFragment editAvatarFragment) {
        editAvatarFragmentMembersInjector.injectMembers(editAvatarFragment);
    }

    @Override
    public void injectEditPasswordFragment(EditPasswordFragment editPasswordFragment) {
        editPasswordFragmentMembersInjector.injectMembers(editPasswordFragment);
    }

    /**
     * The only edit screen injected without the AccountManager.
     */
    @Override
    public void injectEditPhoneFragment(EditPhoneFragment editPhoneFragment) {
        editPhoneFragmentMembersInjector.injectMembers(editPhoneFragment);
    }

    @Override
    public void injectShakerFragment(ShakerFragment shakerFragment) {
        shakerFragmentMembersInjector.injectMembers(shakerFragment);
    }

    /**
     * The constructor is private, so DaggerMainComponent.builder() is the only way to obtain one.
     */
    public static final class Builder {
        /**
         * Read directly by initialize; both must be assigned before build.
         */
        public ActivityModule activityModule;
        /**
         * Captured by each of the five adapter factories when initialize runs; the component keeps
         * no reference to the builder itself.
         */
        public ApplicationComponent applicationComponent;

        private Builder() {
        }

        public MainComponent build() {
            // The checks are repeated here because the public fields can be left unset, or set to
            // null directly, without going through the setters.
            if (activityModule == null) {
                throw new IllegalStateException("activityModule must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerMainComponent(this);
        }

        public Builder activityModule(ActivityModule activityModule) {
            // Rejects null at once, with the field name as the message, instead of waiting for
            // build; calling the setter again keeps the last value.
            if (activityModule == null) {
                throw new NullPointerException("activityModule");
            }
            this.activityModule = activityModule;
            // Returns the same builder, so the two setters and build can be chained.
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // Null fails here, before build, with the field name as the message.
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }
    }
}
