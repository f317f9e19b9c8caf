/*
 * Declares the app-wide bindings for the dependency graph, all built from one App instance. Some
 * providers construct objects around the App, while others only re-expose an injected
 * implementation under its interface. Every provider is marked @Singleton, so a component of that
 * scope keeps one instance of each. The single Repository it yields is what both interactors are
 * built from.
 */
package com.fenraria.huho.presentation.di.modules;

import android.content.Context;

import com.fenraria.huho.data.executor.JobExecutor;
import com.fenraria.huho.data.repository.RepositoryImpl;
import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.interactor.ImageDownloadInteractor;
import com.fenraria.huho.domain.interactor.PutMessageInDb;
import com.fenraria.huho.domain.repository.Repository;
import com.fenraria.huho.presentation.App;
import com.fenraria.huho.presentation.UIThread;
import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.accountManager.AccountManagerImpl;
import com.fenraria.huho.presentation.gps.LocationService;
import com.fenraria.huho.presentation.navigation.Navigator;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApplicationModule {
  /**
   * Serves both as the Context binding and as the constructor argument for AccountManagerImpl and
   * LocationService.
   */
  private final App app;

  public ApplicationModule(App app) {
    this.app = app;
  }

  @Provides
  @Singleton
  AccountManager provideAccountManager() {return new AccountManagerImpl(app);}
  @Provides
  @Singleton
  LocationService provideLocationService() {return new LocationService(app);}
  @Provides
  @Singleton
  Context provideAppContext() {
    return this.app;
  }

  @Provides
  @Singleton
  Navigator provideNavigator() {
    return new Navigator();
  }

  /**
   * JobExecutor arrives already built by the graph and is returned as is, binding the
   * ThreadExecutor interface to it; the same pattern holds for UIThread and RepositoryImpl below.
   */
  @Provides
  @Singleton
  ThreadExecutor provideThreadExecutor(JobExecutor jobExecutor) {
    return jobExecutor;
  }
  @Provides
  @Singleton
  PostExecutionThread providePostExecutionThread(UIThread uiThread) {
    return uiThread;
  }
  @Provides @Singleton
  Repository provideDataRepository( RepositoryImpl dataRepository){
    return dataRepository;
  }
  @Provides @Singleton ImageDownloadInteractor provideGetImageInteractor(Repository repo){
    return new ImageDownloadInteractor(repo);
  }
  @Provides @Singleton PutMessageInDb providePutMessageInDb(Repository repo){
    return new PutMessageInDb(repo);
  }
}
