/*
 * Fills the injected field of a NotificationService: injectMembers first runs the injector for the
 * GcmListenerService members, then takes a PutMessageInDb from its provider and stores it in
 * putMessageInDb. Instances come only from create, because the constructor is private.
 */
package com.fenraria.huho.presentation.notifications;

import com.fenraria.huho.domain.interactor.PutMessageInDb;
import com.google.android.gms.gcm.GcmListenerService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected putMessageInDb on a NotificationService, after the GcmListenerService members.
 */
public final class NotificationService_MembersInjector implements MembersInjector<NotificationService> {
  private final MembersInjector<GcmListenerService> supertypeInjector;
  private final Provider<PutMessageInDb> putMessageInDbProvider;

  @Override
  public void injectMembers(NotificationService instance) {
    // A null service fails at once with NullPointerException rather than somewhere inside a member
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get is called on every injection, so each service receives whatever instance the provider
    // hands out at that moment.
    instance.putMessageInDb = putMessageInDbProvider.get();
  }

  private NotificationService_MembersInjector(MembersInjector<GcmListenerService> supertypeInjector,
      Provider<PutMessageInDb> putMessageInDbProvider) {
    // The asserts run only when the runtime enables assertions; otherwise a null argument is
    // accepted here and fails later.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert putMessageInDbProvider != null;
    this.putMessageInDbProvider = putMessageInDbProvider;
  }

  public static MembersInjector<NotificationService> create(
      MembersInjector<GcmListenerService> supertypeInjector,
      Provider<PutMessageInDb> putMessageInDbProvider) {
    return new NotificationService_MembersInjector(supertypeInjector, putMessageInDbProvider);
  }
}
