/*
 * Builds NotificationPreferenceViewModel objects for Dagger. get() takes an AppSession from the
 * injected provider and passes it to the constructor through newInstance. create wraps a provider,
 * and newInstance builds from a session that is already resolved.
 */
package com.cyratia.cyratia.features.overflow;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPreferenceViewModel_Factory implements Factory<NotificationPreferenceViewModel> {
  private final Provider<AppSession> appSessionProvider;

  public NotificationPreferenceViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public NotificationPreferenceViewModel get() {
    // Makes a new view model on every call. Whether the AppSession is shared depends on the
    // provider's binding.
    return newInstance(appSessionProvider.get());
  }

  public static NotificationPreferenceViewModel_Factory create(
      Provider<AppSession> appSessionProvider) {
    return new NotificationPreferenceViewModel_Factory(appSessionProvider);
  }

  public static NotificationPreferenceViewModel newInstance(AppSession appSession) {
    return new NotificationPreferenceViewModel(appSession);
  }
}
