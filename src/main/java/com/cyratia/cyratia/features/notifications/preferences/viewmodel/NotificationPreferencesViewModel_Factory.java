/*
 * Builds NotificationPreferencesViewModel instances for Dagger: create stores an AppSession
 * provider, and each get pulls an AppSession from it and hands it to newInstance, which calls the
 * constructor.
 */
package com.cyratia.cyratia.features.notifications.preferences.viewmodel;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationPreferencesViewModel_Factory implements Factory<NotificationPreferencesViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private NotificationPreferencesViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public NotificationPreferencesViewModel get() {
    // The provider is asked on every get and a new view model is constructed each time.
    return newInstance(appSessionProvider.get());
  }

  public static NotificationPreferencesViewModel_Factory create(
      Provider<AppSession> appSessionProvider) {
    return new NotificationPreferencesViewModel_Factory(appSessionProvider);
  }

  /**
   * Builds the view model without a provider when an AppSession is already at hand.
   */
  public static NotificationPreferencesViewModel newInstance(AppSession appSession) {
    return new NotificationPreferencesViewModel(appSession);
  }
}
