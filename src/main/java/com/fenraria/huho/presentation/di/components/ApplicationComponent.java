/*
 * Declares the app-wide singleton object graph built from ApplicationModule. The getter methods
 * hand out its shared objects, and they are the only bindings a dependent component such as
 * MainComponent can reach. Each inject method fills the @Inject members of exactly the type it
 * names. Callers build the component once and call the matching inject method before using any
 * injected fields.
 */
package com.fenraria.huho.presentation.di.components;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.interactor.ImageDownloadInteractor;
import com.fenraria.huho.domain.repository.Repository;
import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.di.modules.ApplicationModule;
import com.fenraria.huho.presentation.gps.LocationService;
import com.fenraria.huho.presentation.notifications.NotificationService;
import com.fenraria.huho.presentation.view.activity.auth.LoginActivity;
import com.fenraria.huho.presentation.view.activity.auth.SignupActivity;
import com.fenraria.huho.presentation.view.activity.auth.StartupActivity;
import com.fenraria.huho.presentation.view.activity.base.DrawerActivity;
import com.fenraria.huho.presentation.view.activity.chat.ChatActivity;
import com.fenraria.huho.presentation.view.activity.chat.ChatInfoActivity;
import com.fenraria.huho.presentation.view.activity.invites.AcceptedListActivity;
import com.fenraria.huho.presentation.view.activity.invites.IncomingInviteActivity;
import com.fenraria.huho.presentation.view.activity.invites.InviteActivity;
import com.fenraria.huho.presentation.view.activity.invites.InviteFinalActivity;
import com.fenraria.huho.presentation.view.activity.invites.InvitesListActivity;
import com.fenraria.huho.presentation.view.activity.search.SelectionActivity;
import com.fenraria.huho.presentation.view.activity.settings.SettingsFragmentActivity;
import com.fenraria.huho.presentation.view.activity.settings.SettingsMainActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class})
public interface ApplicationComponent {

    // Getters return the component's single shared instance of each type, so the executor and the
    // post-execution thread stay the same pair for the whole graph.
    ThreadExecutor getThreadExecutor();

    PostExecutionThread getPostExecutionThread();

    // Members injection goes by the declared parameter type, so passing a subclass injects only
    // the fields this type and its supertypes declare.
    void injectNotificationService(NotificationService notificationService);

    void injectLoginActivity(LoginActivity activity);

    void injectSignupActivity(SignupActivity activity);

    void injectStartupActivity(StartupActivity activity);

    void injectDrawerActivity(DrawerActivity activity);

    void injectChatActivity(ChatActivity activity);

    void injectChatInfoActivity(ChatInfoActivity activity);

    void injectAcceptedListActivity(AcceptedListActivity activity);

    void injectIncomingInviteActivity(IncomingInviteActivity activity);

    void injectInviteActivity(InviteActivity activity);

    void injectInviteFinalActivity(InviteFinalActivity activity);

    void injectInvitesListActivity(InvitesListActivity activity);

    void injectSelectionActivity(SelectionActivity activity);

    void injectSettingsFragmentActivity(SettingsFragmentActivity activity);

    void injectSettingsMainActivity(SettingsMainActivity activity);

    // Exposed so that components depending on this one, such as MainComponent, can inject these
    // types into their own targets.
    Repository getRepository();

    ImageDownloadInteractor getImageDownloadInteractor();

    AccountManager getAccountManager();

    LocationService getLocationService();
}
