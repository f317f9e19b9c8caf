/*
 * Builds data-layer objects from one application Context. Each createCloudDataStore call wires a
 * new CloudDataStoreImpl with its own REST, location, authentication, request and messaging
 * helpers, and createFileManager returns a new FileManagerImpl.
 */
package com.fenraria.huho.data.repository;

import android.content.Context;

import com.fenraria.huho.data.datasource.auth.AuthenticatorImpl;
import com.fenraria.huho.data.datasource.filecache.FileManager;
import com.fenraria.huho.data.datasource.filecache.FileManagerImpl;
import com.fenraria.huho.data.datasource.net.RequestBuilder;
import com.fenraria.huho.data.datasource.net.RestApiImpl;
import com.fenraria.huho.data.datasource.net.services.gcm.GoogleCloudMessagingManager;
import com.fenraria.huho.data.datasource.net.services.location.LocManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Factory that creates {@link CloudDataStore} and {@link FileManager} instances.
 */
@Singleton public class DataStoreFactory {

  final Context context;

  @Inject
  public DataStoreFactory(Context context) {
    // Fails fast, since every object this factory creates is built from the context.
    if (context == null) {
      throw new IllegalArgumentException("Constructor parameters cannot be null!!!");
    }
    // Keeps the application context rather than the one passed in, so this singleton does not hold
    // on to an activity or other short-lived context.
    this.context = context.getApplicationContext();
  }

  /**
   * Create {@link CloudDataStore} backed by the network services.
   */
  public final CloudDataStore createCloudDataStore() {
    // Nothing is cached: two calls give two stores that share no helpers.
    RestApiImpl restApi = new RestApiImpl(context);
    LocManager locationManager = new LocManager(context);
    AuthenticatorImpl authenticator = new AuthenticatorImpl(context);
    RequestBuilder requestBuilder = new RequestBuilder(context);
    GoogleCloudMessagingManager cloudMessaging = new GoogleCloudMessagingManager(context);

    return new CloudDataStoreImpl(restApi, requestBuilder, authenticator, locationManager, cloudMessaging);
  }

  /**
   * Create file {@link FileManager} to manage disk io.
   */
  public final FileManager createFileManager() {
    return new FileManagerImpl(context);
  }
}
