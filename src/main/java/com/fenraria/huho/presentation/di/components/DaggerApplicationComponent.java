/*
 * Implements ApplicationComponent by creating one Provider or MembersInjector per binding in
 * initialize. Each getter then answers with provider.get(), and each inject method answers with
 * injectMembers. Almost every provider is wrapped in ScopedProvider, which creates its object on
 * the first get() and returns that same object afterwards, so each component instance works as a
 * lazy singleton cache. Instances come only through Builder, called as builder(), then
 * applicationModule(...), then build(). Several consumers share upstream providers, so, for
 * example, the message and image interactors both see the one Repository.
 */
package com.fenraria.huho.presentation.di.components;

import android.content.Context;

import com.fenraria.huho.data.executor.JobExecutor;
import com.fenraria.huho.data.executor.JobExecutor_Factory;
import com.fenraria.huho.data.repository.DataStoreFactory;
import com.fenraria.huho.data.repository.DataStoreFactory_Factory;
import com.fenraria.huho.data.repository.RepositoryImpl;
import com.fenraria.huho.data.repository.RepositoryImpl_Factory;
import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.interactor.ImageDownloadInteractor;
import com.fenraria.huho.domain.interactor.PutMessageInDb;
import com.fenraria.huho.domain.repository.Repository;
import com.fenraria.huho.presentation.UIThread;
import com.fenraria.huho.presentation.UIThread_Factory;
import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.di.modules.ApplicationModule;
import com.fenraria.huho.presentation.di.modules.ApplicationModule_ProvideAccountManagerFactory;
import com.fenraria.huho.presentation.di.modules.ApplicationModule_ProvideAppContextFactory;
import com.fenraria.huho.presentation.di.modules.ApplicationModule_ProvideDataRepositoryFactory;
import com.fenraria.huho.presentation.di.modules.ApplicationModule_ProvideGetImageInteractorFactory;
import com.fenraria.huho.presentation.di.modules.ApplicationModule_ProvideLocationServiceFactory;
import com.fenraria.huho.presentation.di.modules.ApplicationModule_ProvideNavigatorFactory;
import com.fenraria.huho.presentation.di.modules.ApplicationModule_ProvidePostExecutionThreadFactory;
import com.fenraria.huho.presentation.di.modules.ApplicationModule_ProvidePutMessageInDbFactory;
import com.fenraria.huho.presentation.di.modules.ApplicationModule_ProvideThreadExecutorFactory;
import com.fenraria.huho.presentation.gps.LocationService;
import com.fenraria.huho.presentation.navigation.Navigator;
import com.fenraria.huho.presentation.notifications.NotificationService;
import com.fenraria.huho.presentation.notifications.NotificationService_MembersInjector;
import com.fenraria.huho.presentation.view.activity.auth.LoginActivity;
import com.fenraria.huho.presentation.view.activity.auth.LoginActivity_MembersInjector;
import com.fenraria.huho.presentation.view.activity.auth.SignupActivity;
import com.fenraria.huho.presentation.view.activity.auth.SignupActivity_MembersInjector;
import com.fenraria.huho.presentation.view.activity.auth.StartupActivity;
import com.fenraria.huho.presentation.view.activity.auth.StartupActivity_MembersInjector;
import com.fenraria.huho.presentation.view.activity.base.DrawerActivity;
import com.fenraria.huho.presentation.view.activity.base.DrawerActivity_MembersInjector;
import com.fenraria.huho.presentation.view.activity.chat.ChatActivity;
import com.fenraria.huho.presentation.view.activity.chat.ChatInfoActivity;
import com.fenraria.huho.presentation.view.activity.invites.AcceptedListActivity;
import com.fenraria.huho.presentation.view.activity.invites.IncomingInviteActivity;
import com.fenraria.huho.presentation.view.activity.invites.InviteActivity;
import com.fenraria.huho.presentation.view.activity.invites.InviteActivity_MembersInjector;
import com.fenraria.huho.presentation.view.activity.invites.InviteFinalActivity;
import com.fenraria.huho.presentation.view.activity.invites.InvitesListActivity;
import com.fenraria.huho.presentation.view.activity.search.SelectionActivity;
import com.fenraria.huho.presentation.view.activity.settings.SettingsFragmentActivity;
import com.fenraria.huho.presentation.view.activity.settings.SettingsMainActivity;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * These fields hold scoped wrappers, and no object is built until a getter or an injector
     * first asks its provider for one.
     */
    private Provider<JobExecutor> jobExecutorProvider;
    private Provider<ThreadExecutor> provideThreadExecutorProvider;
    private Provider<UIThread> uIThreadProvider;
    private Provider<PostExecutionThread> providePostExecutionThreadProvider;
    /**
     * Injectors are kept only for the types that receive members here; the remaining inject
     * methods below use a no-op injector.
     */
    private MembersInjector<DrawerActivity> drawerActivityMembersInjector;
    private Provider<Navigator> provideNavigatorProvider;
    private MembersInjector<StartupActivity> startupActivityMembersInjector;
    private MembersInjector<LoginActivity> loginActivityMembersInjector;
    private MembersInjector<SignupActivity> signupActivityMembersInjector;
    private MembersInjector<InviteActivity> inviteActivityMembersInjector;
    private Provider<Context> provideAppContextProvider;
    private Provider<DataStoreFactory> dataStoreFactoryProvider;
    private Provider<RepositoryImpl> repositoryImplProvider;
    private Provider<Repository> provideDataRepositoryProvider;
    private MembersInjector<NotificationService> notificationServiceMembersInjector;
    private Provider<PutMessageInDb> providePutMessageInDbProvider;
    private Provider<AccountManager> provideAccountManagerProvider;
    private Provider<LocationService> provideLocationServiceProvider;
    private Provider<ImageDownloadInteractor> provideGetImageInteractorProvider;

    private DaggerApplicationComponent(Builder builder) {
        // The assert is checked only when assertions are enabled; build() is the only caller and
        // always passes its own Builder.
        assert builder != null;
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each provider or injector captures the provider fields it is given
     * when it is created. Those fields must already be assigned, and moving a step above its
     * inputs would capture a null provider that fails on first use.
     */
    private void initialize(final Builder builder) {
        // JobExecutor needs no inputs and is handed to ApplicationModule to provide the
        // ThreadExecutor. Because both are scoped, getThreadExecutor() always returns one
        // executor.
        this.jobExecutorProvider =
                ScopedProvider.create(JobExecutor_Factory.create());

        this.provideThreadExecutorProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvideThreadExecutorFactory.create(
                                builder.applicationModule, jobExecutorProvider));

        // UIThread is built the same way to back PostExecutionThread.
        this.uIThreadProvider = ScopedProvider.create(UIThread_Factory.create());

        this.providePostExecutionThreadProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvidePostExecutionThreadFactory.create(
                                builder.applicationModule, uIThreadProvider));

        // The account manager and location service are created before the drawer injector, which
        // takes both.
        this.provideAccountManagerProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvideAccountManagerFactory.create(builder.applicationModule));

        this.provideLocationServiceProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvideLocationServiceFactory.create(builder.applicationModule));

        // DrawerActivity receives the shared AccountManager and LocationService, and the no-op
        // first argument adds no further members.
        this.drawerActivityMembersInjector =
                DrawerActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        provideAccountManagerProvider,
                        provideLocationServiceProvider);

        // The startup, login and signup injectors all share this navigator, so the three
        // activities get the same Navigator.
        this.provideNavigatorProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvideNavigatorFactory.create(builder.applicationModule));

        this.startupActivityMembersInjector =
                StartupActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        provideNavigatorProvider,
                        provideAccountManagerProvider);

        this.loginActivityMembersInjector =
                LoginActivity_MembersInjector.create(
                        MembersInjectors.noOp(), provideNavigatorProvider);

        this.signupActivityMembersInjector =
                SignupActivity_MembersInjector.create(
                        MembersInjectors.noOp(), provideNavigatorProvider);

        this.inviteActivityMembersInjector =
                InviteActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        provideAccountManagerProvider);

        // Data chain: app Context, then DataStoreFactory, then RepositoryImpl, then the Repository
        // binding. Each step is scoped, so one Repository serves getRepository(), PutMessageInDb
        // and the image interactor.
        this.provideAppContextProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvideAppContextFactory.create(builder.applicationModule));

        this.dataStoreFactoryProvider =
                ScopedProvider.create(DataStoreFactory_Factory.create(provideAppContextProvider));

        this.repositoryImplProvider =
                ScopedProvider.create(RepositoryImpl_Factory.create(dataStoreFactoryProvider));

        this.provideDataRepositoryProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvideDataRepositoryFactory.create(
                                builder.applicationModule, repositoryImplProvider));

        this.providePutMessageInDbProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvidePutMessageInDbFactory.create(
                                builder.applicationModule, provideDataRepositoryProvider));

        // NotificationService is injected with the PutMessageInDb interactor, which in turn holds
        // the shared Repository.
        this.notificationServiceMembersInjector =
                NotificationService_MembersInjector.create(
                        MembersInjectors.noOp(),
                        providePutMessageInDbProvider);

        // Created last because nothing here depends on it; it reuses the same Repository provider
        // as PutMessageInDb.
        this.provideGetImageInteractorProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvideGetImageInteractorFactory.create(
                                builder.applicationModule, provideDataRepositoryProvider));
    }

    @Override
    public void injectNotificationService(NotificationService notificationService) {
        // Sets the service's injected members from the providers above; call this before the
        // service uses them.
        notificationServiceMembersInjector.injectMembers(notificationService);
    }

    @Override
    public ThreadExecutor getThreadExecutor() {
        // The first call creates the JobExecutor and the ThreadExecutor; later calls return the
        // same object.
        return provideThreadExecutorProvider.get();
    }

    @Override
    public PostExecutionThread getPostExecutionThread() {
        // Same lazy single instance, backed by the scoped UIThread.
        return providePostExecutionThreadProvider.get();
    }

    @Override
    public void injectLoginActivity(LoginActivity activity) {
        loginActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectSignupActivity(SignupActivity activity) {
        signupActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectStartupActivity(StartupActivity activity) {
        startupActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectDrawerActivity(DrawerActivity activity) {
        drawerActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectChatActivity(ChatActivity activity) {
        // This and the other no-op inject methods below leave every field on the activity as it
        // was.
        MembersInjectors.<ChatActivity>noOp().injectMembers(activity);
    }

    @Override
    public void injectChatInfoActivity(ChatInfoActivity activity) {
        MembersInjectors.<ChatInfoActivity>noOp().injectMembers(activity);
    }

    @Override
    public void injectAcceptedListActivity(AcceptedListActivity activity) {
        MembersInjectors.<AcceptedListActivity>noOp().injectMembers(activity);
    }

    @Override
    public void injectIncomingInviteActivity(IncomingInviteActivity activity) {
        MembersInjectors.<IncomingInviteActivity>noOp().injectMembers(activity);
    }

    @Override
    public void injectInviteActivity(InviteActivity activity) {
        inviteActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectInviteFinalActivity(InviteFinalActivity activity) {
        MembersInjectors.<InviteFinalActivity>noOp().injectMembers(activity);
    }

    @Override
    public void injectInvitesListActivity(InvitesListActivity activity) {
        MembersInjectors.<InvitesListActivity>noOp().injectMembers(activity);
    }

    @Override
    public void injectSelectionActivity(SelectionActivity activity) {
        MembersInjectors.<SelectionActivity>noOp().injectMembers(activity);
    }

    @Override
    public void injectSettingsFragmentActivity(SettingsFragmentActivity activity) {
        MembersInjectors.<SettingsFragmentActivity>noOp().injectMembers(activity);
    }

    @Override
    public void injectSettingsMainActivity(SettingsMainActivity activity) {
        MembersInjectors.<SettingsMainActivity>noOp().injectMembers(activity);
    }

    @Override
    public Repository getRepository() {
        // Returns the same Repository instance the two interactors were given, once it has been
        // created.
        return provideDataRepositoryProvider.get();
    }

    @Override
    public ImageDownloadInteractor getImageDownloadInteractor() {
        return provideGetImageInteractorProvider.get();
    }

    @Override
    public AccountManager getAccountManager() {
        // This is the same AccountManager object that is injected into DrawerActivity,
        // StartupActivity and InviteActivity.
        return provideAccountManagerProvider.get();
    }

    @Override
    public LocationService getLocationService() {
        // This is the same LocationService that DrawerActivity receives.
        return provideLocationServiceProvider.get();
    }

    /**
     * Collects the one required module before build(). The private constructor means builder() is
     * the only way to get a Builder.
     */
    public static final class Builder {
        /**
         * The public field can be assigned directly, which skips the setter's null check; build()
         * still rejects null.
         */
        public ApplicationModule applicationModule;

        private Builder() {
        }

        public ApplicationComponent build() {
            // Without the module, every module-backed factory would lack its module, so build
            // fails at once with IllegalStateException.
            if (applicationModule == null) {
                throw new IllegalStateException("applicationModule must be set");
            }
            return new DaggerApplicationComponent(this);
        }

        /**
         * Rejects null at once with NullPointerException and returns this for chaining, as in
         * builder().applicationModule(m).build().
         */
        public Builder applicationModule(ApplicationModule applicationModule) {
            if (applicationModule == null) {
                throw new NullPointerException("applicationModule");
            }
            this.applicationModule = applicationModule;
            return this;
        }
    }
}
